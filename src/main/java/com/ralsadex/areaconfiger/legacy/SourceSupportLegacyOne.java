/*
 * Produces a braced source list from the first old property with content, tried as mKey1, mKey2,
 * then mKey3, with changeKeyValue swapping each "index:name" pair to "name:index". If all three
 * hold nothing, it scans the per-source flags in mKey4 and lists each source set to TRUE as
 * "NAME:NAME". Each return path yields a braced string, "{}" when nothing is found.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class SourceSupportLegacyOne implements ILegacySupportOne {
    private final String TAG = SourceSupportLegacyOne.class.getName();

    private String mKey1 = null;

    private String mKey2 = null;

    private String mKey3 = null;

    private String[] mKey4 = null;

    public SourceSupportLegacyOne(String key1, String key2, String key3, String[] key4) {
        mKey1 = key1;
        mKey2 = key2;
        mKey3 = key3;
        mKey4 = key4;
    }

    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        if (value == null || value.equals("NULL") || value.equals("")) {

        } else {
            // Braces are stripped here and again inside changeKeyValue, so up to two layers are
            // removed: "{{1:HDMI1}}" ends as "{HDMI1:1}".
            if (value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            value = changeKeyValue(value);
            return value;
        }

        value = ProductConfiger.getProperty(mKey2, "NULL");
        Log.d(TAG, "mKey2 = " + mKey2 + ",value = " + value);
        // This branch also rejects a bare "{}", so an empty list falls through to mKey3.
        if (!(value == null || value.equals("NULL") || value.equals("")) && !"{}".equals(value)) {
            value = changeKeyValue(value);
            return value;
        }
        
        value = ProductConfiger.getProperty(mKey3, "NULL");
        Log.d(TAG, "mKey3 = " + mKey3 + ",value = " + value);
        if (value == null || value.equals("NULL") || value.equals("")) {

        } else {
            value = changeKeyValue(value);
            return value;
        }

        StringBuffer sb = new StringBuffer();
        sb.append("{");
        for (String key : mKey4) {
            value = ProductConfiger.getProperty(key, "NULL");
            Log.d(TAG, "key = " + key + ", value = " + value);

            // Only flags equal to TRUE, in any letter case, are listed; any other value leaves
            // that source out.
            if (value.equalsIgnoreCase("TRUE")) {
                // For "ro.sita.model.LiveTV.HDMI1" this gives "HDMI1", appended as "HDMI1:HDMI1,".
                String subValue = key.substring(ILegacySupportOne.LIVETV_KEY.length() + 1);
                Log.d(TAG, "subValue = " + subValue);
                sb.append(subValue);
                sb.append(":");
                sb.append(subValue);
                sb.append(",");
            }
        }
        // Drops the trailing comma; when no flag is TRUE, only "{" is present, and the result is
        // "{}".
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Strips the outer braces, then swaps every "a:b" pair to "b:a"; for example "{1:HDMI1,2:TV}"
     * becomes "{HDMI1:1,TV:2}". An entry without a colon is skipped. Text after a
     * second colon is dropped, and spaces are kept.
     */
    private String changeKeyValue(String inputList) {
        if (inputList.startsWith("{") && inputList.endsWith("}")) {
            inputList = inputList.substring(1, inputList.length() - 1);
        }

        Log.d(TAG, "changeKeyValue() inputList = " + inputList);
        // An empty input splits into one empty entry, which has no colon and is skipped, giving
        // "{}".
        String[] sourceArray = inputList.split(",");
        StringBuffer newInputList = new StringBuffer();
        newInputList.append("{");
        for (int i = 0; i < sourceArray.length; i++) {
            String[] sItem = sourceArray[i].split(":");
            if (sItem.length < 2) {
                continue;
            }
            newInputList.append(sItem[1] + ":" + sItem[0]
                    + ",");
        }
        // Length above 1 means at least one pair was added, so the last character is a trailing
        // comma.
        if (newInputList.length() > 1) {
            newInputList.deleteCharAt(newInputList.length() - 1);
        }
        newInputList.append("}");
        return newInputList.toString();
    }
}
