/*
 * Lists the HDR picture modes available on the device. It checks whether four mode files exist and
 * maps each one found to an HDR10 mode name. The output order is always bright, soft, eco, user,
 * joined by commas, so callers get a stable string for the same set of files.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import java.io.File;

public class HDRItemLegacyOne implements ILegacySupportOne {
    private final String TAG = HDRItemLegacyOne.class.getName();
    /**
     * Files pair with new names as follows: HdrBright gives HDR10_BRIGHT, HdrDark gives
     * HDR10_SOFT, HdrVivid gives HDR10_ECO and HdrUser gives HDR10_USER.
     */
    private final String HdrBrightPath = "/tclconfig/hdr/HdrBright.ini";
    private final String HdrDarkPath = "/tclconfig/hdr/HdrDark.ini";
    private final String HdrVividPath = "/tclconfig/hdr/HdrVivid.ini";
    private final String HdrUserPath = "/tclconfig/hdr/HdrUser.ini";
    private final String KEY_BRIGHT_NEW = "HDR10_BRIGHT";
    private final String KEY_SOFT_NEW = "HDR10_SOFT";
    private final String KEY_ECO_NEW = "HDR10_ECO";
    private final String KEY_USER_NEW = "HDR10_USER";

    @Override
    public String getLegacyOneKeyValue() {
        StringBuffer sb = new StringBuffer();
        boolean bright = isFilesExist(HdrBrightPath);
        boolean dark = isFilesExist(HdrDarkPath);
        boolean vivid = isFilesExist(HdrVividPath);
        boolean user = isFilesExist(HdrUserPath);
        Log.d(TAG, "bright = " + bright + ",dark = " + dark + ",vivid = " + vivid
                + ",user = " + user);
        if (bright == true) {
            sb.append(KEY_BRIGHT_NEW);
            sb.append(",");
        }
        if (dark == true) {
            sb.append(KEY_SOFT_NEW);
            sb.append(",");
        }
        if (vivid == true) {
            sb.append(KEY_ECO_NEW);
            sb.append(",");
        }
        if (user == true) {
            sb.append(KEY_USER_NEW);
            sb.append(",");
        }
        // Removes the trailing comma; with only HdrBright.ini and HdrUser.ini present the result
        // is "HDR10_BRIGHT,HDR10_USER", and with none present it is "".
        if(sb.length() >  1){
            sb.deleteCharAt(sb.length()-1);
        }
        return sb.toString();
    }

    /**
     * Any exception during the check, such as a security exception, counts as the file being
     * absent, so this method never throws.
     */
    private boolean isFilesExist(String filePath) {
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                Log.v(TAG, "file not exist filePath = " + filePath);
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        Log.v(TAG, "file exist filePath = " + filePath);
        return true;
    }
}
