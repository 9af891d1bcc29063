/*
 * Answers model capability queries for a TV product by reading product properties through
 * ProductConfiger.getProperty, app settings through mAreaConfiger.getAppString, and live hardware
 * state through the tvmanager services. When a value is missing or rejected, each method falls
 * back to a fixed default. List values arrive as comma-separated strings, sometimes wrapped in
 * braces; they are split and matched against enum constants, and entries that do not match are
 * dropped. One shared instance is created eagerly, and getInstance stores the AreaConfiger for the
 * given Context, which the app-setting and hardware lookups rely on. Many capability flags are
 * fixed to true or false for this model.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.util.Log;

import com.ralsadex.tvmanager.TTvCommonManager;
import com.ralsadex.tvmanager.TTvFunctionManager;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;
import com.ralsadex.tvmanager.vo.TTCLEdidVersionSupportMask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ModelConfigV2 extends ModelConfig {

    private String TAG = ModelConfigV2.class.getName();
    /**
     * Created when the class loads. The constructor is empty, so every answer is computed per call
     * from properties, app settings or mAreaConfiger rather than cached.
     */
    private static ModelConfigV2 ourInstance = new ModelConfigV2();

    public static ModelConfigV2 getInstance(Context context) {
        // Each call replaces the AreaConfiger reference with the one for the given context, so
        // later lookups use whichever caller's context came last.
        mAreaConfiger = AreaConfiger.getInstance(context);
        return ourInstance;
    }

    private ModelConfigV2() {
    }

    @Override
    public List<Source> getSourceList() {
        List<Source> sourceList = new ArrayList<>();

        String key = "ro.sita.cfg.model.Apps.SOURCE_SUPPORT";
        String values = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(values,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + values);
            // A missing or rejected property yields an empty list rather than null, so callers can
            // iterate the result without a null check.
            return sourceList;
        }
        // strip the surrounding braces, entries are "name:source" pairs
        if(values.startsWith("{") && values.endsWith("}")) {
            // For example "{hdmi1:HDMI 1,av:AV}" becomes "hdmi1:HDMI 1,av:AV", which the split
            // below turns into two entries.
            values = values.substring(1,values.length()-1);
        }
        Log.d(TAG, key + " values = " + values);
        String[] sourceArray = values.split(",");
        for (int i=0;i<sourceArray.length;i++) {
            // The part before ':' is mapped through Source.getEnTCLInputSource and the part after
            // becomes the display name; an entry without both parts is skipped.
            String[] sItem = sourceArray[i].split(":");
            // An empty entry such as one produced by ",," splits into a single element and is
            // skipped here; an entry like "a:b:c" keeps only "a" and "b".
            if (sItem.length < 2) {
                continue;
            }
            // Unknown tokens map to EN_TCL_NONE rather than null, so such entries are still added
            // to the list with that value.
            EnTCLInputSource sourceValue = Source.getEnTCLInputSource(sItem[0]);
            Source source = new Source(sItem[1],sourceValue);
            sourceList.add(source);
        }
        return sourceList;
    }

    @Override
    public EnConfigValue.EnDimmingType getDimmingType() {
        // NONE is returned both when the property is unavailable and when no constant's mValue
        // matches it.
        EnConfigValue.EnDimmingType result = EnConfigValue.EnDimmingType.NONE;
        String key = "ro.sita.cfg.panels.DIMMING.TYPE";
        String value = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        Log.d(TAG, key + " = " + value);
        EnConfigValue.EnDimmingType[] arrays = EnConfigValue.EnDimmingType.values();
        for (EnConfigValue.EnDimmingType type : arrays) {
            // Matching ignores case and stops at the first constant in declaration order whose
            // mValue equals the property.
            if(type.mValue.equalsIgnoreCase(value)) {
                result = type;
                break;
            }
        }

        return result;
    }

    @Override
    public List<EnTCLDtvType> getTunerTypeList() {
        List<EnTCLDtvType> result = new ArrayList<EnTCLDtvType>();
        // Only the first demodulator's support list is consulted.
        String key = "ro.sita.cfg.model.Drives.DEMOD.DEMOD_1.SUPPORT";
        String values = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(values,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key);
            return result;
        }
        // strip the surrounding braces of the list
        if(values.startsWith("{") && values.endsWith("}")) {
            values = values.substring(1,values.length()-1);
        }
        Log.d(TAG, "key = " + key + ", values = " + values);
        String[] arrays = values.split(",");
        for (int i=0;i<arrays.length;i++) {
            // Entries are passed to the lookup untrimmed, so the exact spacing in the property
            // matters; any entry for which getEnTCLDtvType returns null is left out.
            EnTCLDtvType type = EnConfigValue.getEnTCLDtvType(arrays[i]);
            if(type != null) {
                result.add(type);
            }
        }
        return result;
    }

    @Override
    public List<EnConfigValue.EnLanguage> getLanguageList() {
        List<EnConfigValue.EnLanguage> result = new ArrayList<EnConfigValue.EnLanguage>();
        // The language set is fixed here and does not come from any property. The result follows
        // this list's order, and a code with no matching EnLanguage constant is silently omitted.
        List<String> languagelist = new ArrayList<String>(Arrays.asList("zh_CN","en_GB"));
        EnConfigValue.EnLanguage[] arrays = EnConfigValue.EnLanguage.values();
        for (int i=0;i<languagelist.size();i++) {
            String value = languagelist.get(i);
            for (EnConfigValue.EnLanguage type : arrays) {
                if(type.mValue.equalsIgnoreCase(value)) {
                    result.add(type);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public List<String> getPackageList() {
        List<String> result = new ArrayList<String>();
        String key = "ro.sita.cfg.app.shop_clear_list";
        // This list comes from the AreaConfiger app settings rather than the product property
        // store.
        String values = mAreaConfiger.getAppString(key,"NULL");
        if(Utils.isValid(values,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + values);
            return result;
        }
        Log.d(TAG, key + " = " + values);
        // comma separated package names
        String[] value = values.split(",");
        for (String name : value) {
            // Blank or whitespace-only names are skipped with a warning, but kept names are added
            // untrimmed. For example "a,,b" gives [a, b] with one warning, and "a, b" gives "a"
            // and " b".
            if(null != name && name.trim().isEmpty() == false) {
                result.add(name);
            } else {
                Log.w(TAG, "value is null");
            }
        }
        return result;
    }

    @Override
    public EnConfigValue.EnNoSingalPicType getNoSignalPicType() {
        // Fixed for this model regardless of configuration.
        return EnConfigValue.EnNoSingalPicType.FLOWER;
    }

    @Override
    public int getPanelQuality() {
        // -1 signals an unknown quality. A missing property returns the "NULL" default, which
        // fails parseInt and so also yields -1; "3" gives 3.
        int result = -1;
        String value = ProductConfiger.getProperty("ro.sita.cfg.panels.PANEL_QUALITY", "NULL");
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
            Log.e(TAG, value + " can't be turned to Integer");
        }
        return result;
    }

    @Override
    public EnConfigValue.EnManufacturerName getManufacturerName() {
        String key = "ro.sita.cfg.model.Products.MANUFACTURER_NAME";
        String value = ProductConfiger.getProperty(key, "NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            // Unlike most lookups here, this one returns null both when the property is missing
            // and when no constant matches, so callers must handle null.
            return null;
        }

        EnConfigValue.EnManufacturerName[] arrays = EnConfigValue.EnManufacturerName.values();
        for (EnConfigValue.EnManufacturerName type : arrays) {
            if(type.mValue.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }

    @Override
    public boolean isSupportEDID(EnTCLInputSource source) {
        boolean result = false;
        // Only the four HDMI inputs are queried; any other source returns false without touching
        // the TV service.
        if (EnTCLInputSource.EN_TCL_HDMI1 == source || EnTCLInputSource.EN_TCL_HDMI2 == source || EnTCLInputSource.EN_TCL_HDMI3 == source || EnTCLInputSource.EN_TCL_HDMI4 == source) {
            TTCLEdidVersionSupportMask edidVersionSupportMask = new TTCLEdidVersionSupportMask();
            // supported only when both EDID 1.4 and 2.0 are available
            Context context = mAreaConfiger.getContext();
            // The returned value is a bitmask of EDID versions for that port, tested below against
            // the mask fields of a freshly built TTCLEdidVersionSupportMask.
            int hdmiEdidSupportValue = TTvCommonManager.getInstance(context).getHdmiEdidSupport(source);
            // A port reporting only the 1.4 bit, or only the 2.0 bit, gives false.
            if ((hdmiEdidSupportValue & edidVersionSupportMask.EN_FPP_SYSTEM_HDMI_VERSION_SUPPORT_14) != 0
                    && (hdmiEdidSupportValue & edidVersionSupportMask.EN_FPP_SYSTEM_HDMI_VERSION_SUPPORT_20) != 0) {
                result = true;
            }
            Log.d(TAG, "result = " + result + ",hdmiEdidSupportValue = " + hdmiEdidSupportValue);
        } else {
            Log.e(TAG, source + " is not HDMI");
        }
        return result;
    }

    @Override
    public boolean isSupportHDMIARC(EnTCLInputSource source) {
        String key = null;
        String value = "NULL";
        // Each HDMI port has its own ARC property. Other sources leave value as "NULL" and so
        // return false.
        switch (source) {
            case EN_TCL_HDMI1:
                key = "ro.sita.cfg.edid.HDMI_1.ARC";
                value = ProductConfiger.getProperty(key,"NULL");
                break;
            case EN_TCL_HDMI2:
                key = "ro.sita.cfg.edid.HDMI_2.ARC";
                value = ProductConfiger.getProperty(key,"NULL");
                break;
            case EN_TCL_HDMI3:
                key = "ro.sita.cfg.edid.HDMI_3.ARC";
                value = ProductConfiger.getProperty(key,"NULL");
                break;
            case EN_TCL_HDMI4:
                key = "ro.sita.cfg.edid.HDMI_4.ARC";
                value = ProductConfiger.getProperty(key,"NULL");
                break;
            default:
                Log.e(TAG, source + " is not HDMI");
                break;
        }
        Log.d(TAG, "source = " + source + ",value = " + value);
        // Only "YES", in any case, enables ARC; "NO", a missing property or any other text gives
        // false.
        if ("YES".equalsIgnoreCase(value)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupport3D() {
        // 3D defaults to supported, so a missing property reports true.
        boolean result = true;
        String key = "ro.sita.cfg.panels.3D.TYPE";
        String value = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        // Any panel type other than NONE, including unrecognised text, counts as supported.
        if("NONE".equalsIgnoreCase(value)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public boolean isSupportMixedLight() {
        // Defaults to true when the property is missing.
        boolean result = true;
        String key = "ro.sita.cfg.backlight_parameter.MixAdjustBacklight.MIX_ADJUST_EN";
        String value = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        // Only the exact value "0" disables mixed backlight; "1" or any other text keeps it on.
        if("0".equalsIgnoreCase(value)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public boolean isSupportHangmode() {
        // Hang mode defaults to true. A value other than TRUE or FALSE also leaves it true.
        boolean result = true;
        String key = "ro.sita.cfg.app.hangmode";
        String value = mAreaConfiger.getAppString(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isSupportStandbyMode() {
        // Standby mode defaults to false, and text other than TRUE or FALSE keeps that default.
        // The off-screen music, child lock and HDR checks below follow the same pattern.
        boolean result = false;
        String key = "ro.sita.cfg.app.enable_standby_mode";
        String value = mAreaConfiger.getAppString(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isSupportLauncherUI() {
        // This flag and the other one-line flags in this class are fixed answers for this model
        // and read no configuration.
        return false;
    }

    @Override
    public boolean isSupportAdb() {
        return true;
    }

    @Override
    public boolean isSupportNetDetect() {
        return true;
    }

    @Override
    public boolean isSupportNetSpeedTest() {
        return true;
    }

    @Override
    public boolean isSupportAutoSource() {
        return false;
    }

    @Override
    public boolean isSupportOffScreenMusic() {
        boolean result = false;
        String key = "ro.sita.cfg.app.enable_off_screen_music";
        String value = mAreaConfiger.getAppString(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isSupportMEMC() {
        // As with 3D, a missing MEMC property reports support; only NONE turns it off.
        boolean result = true;
        String key = "ro.sita.cfg.model.Drives.MEMC.TYPE";
        String value = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if ("NONE".equalsIgnoreCase(value)) {
            result = false;
        }
        return result;
    }

    @Override
    public boolean isSupportColordomain() {
        return false;
    }

    @Override
    public boolean isSupportSystemHealth() {
        // Support depends only on whether the base class's hasClass finds this package and
        // activity.
        return hasClass("com.ralsadex.tvhealthcheck", "com.ralsadex.tvhealthcheck.MainActivity");
    }

    @Override
    public boolean isSupportShowMode() {
        return true;
    }

    @Override
    public boolean isSupportWifiDirectConnect() {
        return false;
    }

    @Override
    public boolean isSupportBluetoothAlone() {
        return false;
    }

    @Override
    public boolean isSupportWallpaperSet() {
        return true;
    }

    @Override
    public boolean isSupportChildLock() {
        boolean result = false;
        String key = "ro.sita.cfg.app.children_lock";
        String value = mAreaConfiger.getAppString(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isSupportSmartVolumn() {
        return true;
    }

    @Override
    public boolean isSupportUSBSmartVolumn() {
        return true;
    }

    @Override
    public boolean isSupportAudioDelay() {
        return true;
    }

    @Override
    public boolean isShowShutdownDialog() {
        // Shows the dialog when no function manager is available; otherwise the suspend status
        // from the TV service decides directly.
        boolean result = true;
        Context context = mAreaConfiger.getContext();
        TTvFunctionManager functionManager =  TTvFunctionManager.getInstance(context);
        if (functionManager != null) {
            result = functionManager.strSuspendGetStatus();
        }
        return result;
    }

    @Override
    public boolean isSupportHDR() {
        boolean result = false;
        String key = "ro.sita.cfg.app.hdr_enhance";
        String value = mAreaConfiger.getAppString(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }

    @Override
    public boolean isSupportDOLBY() {
        return true;
    }

    @Override
    public boolean isSupportSoundOutputDevice() {
        return false;
    }

    @Override
    public boolean isSupportLightSensor() {
        // Unlike MEMC and 3D, a missing light sensor property reports no support; any type other
        // than NONE enables it.
        boolean result = false;
        String key = "ro.sita.cfg.model.Drives.LIGHT_SENSOR.TYPE";
        String value = ProductConfiger.getProperty(key,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if(!"NONE".equalsIgnoreCase(value)) {
            result = true;
        }

        return result;
    }

    @Override
    public boolean isHideDolbyLogo() {
        return false;
    }

    @Override
    public boolean isSupportUserFeedback() {
        return true;
    }

    @Override
    public boolean isSupportInputMethod() {
        return true;
    }

    @Override
    public boolean isSupportWifi() {
        return true;
    }

    @Override
    public boolean isSupportTint() {
        return true;
    }

    @Override
    public boolean isSupportContrast() {
        return true;
    }

    @Override
    public boolean isSupportBrightness() {
        return true;
    }

    @Override
    public boolean isSupportColor() {
        return true;
    }

    @Override
    public boolean isSupportSharpness() {
        return true;
    }

    @Override
    public boolean isSupportColortemp() {
        return true;
    }

    @Override
    public boolean isSupportGamma() {
        return true;
    }

    @Override
    public boolean isSupportDynamicContrast() {
        return true;
    }

    @Override
    public boolean isSupportPicturestyle() {
        return true;
    }

    @Override
    public boolean isSetMenuLanguage() {
        return true;
    }

    @Override
    public boolean isSupportSpeaker() {
        return false;
    }

    @Override
    public boolean isSupportAutoChoose() {
        return true;
    }

    @Override
    public boolean isSupportDTS() {
        return true;
    }
}
