package com.ralsadex.areaconfiger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ralsadex.areaconfiger.EnConfigValue.EnDimmingType;
import com.ralsadex.areaconfiger.EnConfigValue.EnLanguage;
import com.ralsadex.areaconfiger.EnConfigValue.EnManufacturerName;
import com.ralsadex.areaconfiger.EnConfigValue.EnNoSingalPicType;
import com.ralsadex.areaconfiger.EnConfigValue.EnSearchingSignalStyle;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

import java.util.List;

/**
 * Model-level feature config. V1 or V2 is selected from ro.sita.cfg.ver in the same way as
 * HardwareInfo.
 */
public abstract class ModelConfig {
    private static String TAG = ModelConfig.class.getName();

    /**
     * hasClass and the app-string lookups below dereference this, so it must be set before they
     * run.
     */
    public static AreaConfiger mAreaConfiger;

    private static boolean isVersionValid = false;

    private volatile static ModelConfig modelConfig = null;

    /**
     * While Utils.isValid rejects the version, every call re-reads it and picks an implementation
     * again. Only "2" selects V2; everything else selects V1.
     */
    public static ModelConfig getInstance(Context context) {
        if (modelConfig == null || !isVersionValid) {
            synchronized (ModelConfig.class) {
                if (modelConfig == null || !isVersionValid) {
                    String version = ProductConfiger.getProperty("ro.sita.cfg.ver", "NULL");
                    Log.d(TAG, "get ro.sita.cfg.ver velue : " + version);
                    if (Utils.isValid(version, "NULL")) {
                        isVersionValid = true;
                    }
                    if (AreaConfiger.VERSION_2.equals(version)) {
                        modelConfig = ModelConfigV2.getInstance(context);
                    } else {
                        modelConfig = ModelConfigV1.getInstance(context);
                    }
                }
            }
        }

        return modelConfig;
    }

    /**
     * List of input source, like ATV, AV.
     *
     * @return List of Source
     */
    public abstract List<Source> getSourceList();

    /**
     * Dimming type of panel
     *
     * @return EnDimmingType
     */
    public abstract EnDimmingType getDimmingType();

    /**
     * List of tuner type, like DVBT, DVBC
     *
     * @return List <EnTCLDtvType>
     */
    public abstract List<EnTCLDtvType> getTunerTypeList();

    /**
     * List of language
     *
     * @return List<EnLanguage>
     */
    public abstract List<EnLanguage> getLanguageList();

    /**
     * List of package names
     *
     * @return List<String>
     */
    public abstract List<String> getPackageList();

    /**
     * view mode when input is no signal
     */
    public abstract EnNoSingalPicType getNoSignalPicType();

    /**
     * Panel Quality
     *
     * @return PanelQuality
     */
    public abstract int getPanelQuality();

    /**
     * the brand name
     *
     * @return TCL ROWA or else
     */
    public abstract EnManufacturerName getManufacturerName();

    /**
     * whether support edid according input source
     */
    public abstract boolean isSupportEDID(EnTCLInputSource source);

    /**
     * whether support ARC according input source
     */
    public abstract boolean isSupportHDMIARC(EnTCLInputSource source);

    /**
     * whether support 3D
     *
     * @return true: support
     * :false   not support
     */
    public abstract boolean isSupport3D();

    /**
     * whether support mixed light
     *
     * @return true: support
     * :false   not support
     */
    public abstract boolean isSupportMixedLight();

    /**
     * whether support hang mode
     *
     * @return true: support hang mode
     * :false   not support hang mode
     */

    public abstract boolean isSupportHangmode();

    /**
     * Defines whether the model supports a standby mode.
     */
    public abstract boolean isSupportStandbyMode();

    /**
     * whether support launcher ui mode
     *
     * @return true: support launcher ui
     * :false   not support launcher ui
     */
    public abstract boolean isSupportLauncherUI();

    /**
     * whether support adb function
     *
     * @return true: support adb function
     * :false   not support adb function
     */
    public abstract boolean isSupportAdb();

    /**
     * whether support net detect function
     *
     * @return true: support net detect function
     * :false   not support net detect function
     */
    public abstract boolean isSupportNetDetect();

    /**
     * whether support net speed test
     *
     * @return true: support net speed test
     * :false   not support net speed test
     */
    public abstract boolean isSupportNetSpeedTest();

    /**
     * whether support automatic select signal source
     */
    public abstract boolean isSupportAutoSource();

    /**
     * whether support play music when screen is off
     */
    public abstract boolean isSupportOffScreenMusic();

    /**
     * whether support MEMC function
     *
     * @return true: support MEMC function
     * :false   not support MEMC function
     */
    public abstract boolean isSupportMEMC();

    /**
     * whether support color domain
     *
     * @return true: support color domain
     * :false   not support color domain
     */
    public abstract boolean isSupportColordomain();

    /**
     * whether support system health item in settings
     *
     * @return true: support system health
     * :false   not support system health
     */
    public abstract boolean isSupportSystemHealth();

    /**
     * whether support show mode
     *
     * @return true: support show mode
     * :false   not support show mode
     */
    public abstract boolean isSupportShowMode();

    /**
     * whether support Wifi Direct Connect item in settings
     *
     * @return true: support Wifi Direct Connect
     * :false   not support Wifi Direct Connect
     */
    public abstract boolean isSupportWifiDirectConnect();


    /**
     * whether support bluetooth Alone item in settings
     *
     * @return true: support bluetooth Alone
     * :false   not support bluetooth Alone
     */
    public abstract boolean isSupportBluetoothAlone();

    /**
     * whether support wallpaper set
     *
     * @return true: support wallpaper set
     * :false   not support wallpaper set
     */
    public abstract boolean isSupportWallpaperSet();

    /**
     * whether support child lock
     *
     * @return true: support child lock
     * :false   not support child lock
     */
    public abstract boolean isSupportChildLock();

    /**
     * whether support SmartVolumn
     *
     * @return true: support SmartVolumn
     * :false   not support SmartVolumn
     */
    public abstract boolean isSupportSmartVolumn();

    /**
     * whether support USBSmartVolumn
     *
     * @return true: support USBSmartVolumn
     * :false   not support USBSmartVolumn
     */
    public abstract boolean isSupportUSBSmartVolumn();

    /**
     * whether support AudioDelay
     *
     * @return true: support AudioDelay
     * :false   not support AudioDelay
     */
    public abstract boolean isSupportAudioDelay();

    /**
     * whether show Shutdown dialog
     *
     * @return true: show Shutdown dialog
     * :false   not show Shutdown dialog
     */
    public abstract boolean isShowShutdownDialog();

    /**
     * whether support HDR
     *
     * @return true: support HDR
     * :false   not support HDR
     */
    public abstract boolean isSupportHDR();

    /**
     * whether support DOLBY
     *
     * @return true: support DOLBY
     * :false   not support DOLBY
     */
    public abstract boolean isSupportDOLBY();

    /**
     * Defines whether DTS audio is supported.
     */
    public abstract boolean isSupportDTS();

    public abstract boolean isSupportAutoChoose();


    public abstract boolean isSupportSoundOutputDevice();

    public abstract boolean isSupportLightSensor();

    /**
     * 返回true 说明当前隐藏dolby图标
     */
    public abstract boolean isHideDolbyLogo();

    /**
     * whether support user feedback
     *
     * @return true: support UserFeedback
     * :false   not support UserFeedback
     */
    public abstract boolean isSupportUserFeedback();

    public abstract boolean isSupportInputMethod();

    /**
     * whether support WiFi
     *
     * @return true: support WiFi
     * :false   not support WiFi
     */
    public abstract boolean isSupportWifi();

    /**
     * whether support Tint in PQ
     *
     * @return true: support Tint in PQ
     * :false   not support Tint in PQ
     */
    public abstract boolean isSupportTint();


    /**
     * whether support Contrast in PQ
     *
     * @return true: support Contrast in PQ
     * :false   not support Contrast in PQ
     */
    public abstract boolean isSupportContrast();

    public abstract boolean isSupportBrightness();

    public abstract boolean isSupportColor();

    public abstract boolean isSupportSharpness();

    public abstract boolean isSupportColortemp();

    public abstract boolean isSupportGamma();

    public abstract boolean isSupportDynamicContrast();

    /**
     * whether support Picturestyle in PQ
     *
     * @return true: support Picturestyle in PQ
     * :false   not support Picturestyle in PQ
     */
    public abstract boolean isSupportPicturestyle();

    public abstract boolean isSetMenuLanguage();

    public abstract boolean isSupportSpeaker();

    /**
     * check whether an activity with the given class exists in the given package
     */
    public boolean hasClass(String pkg, String cls) {
        boolean result = false;
        // Resolution goes through the context held by the shared AreaConfiger.
        Context context = mAreaConfiger.getContext();
        Intent intent = new Intent();
        intent.setClassName(pkg, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = context.getPackageManager();
        // True only when the PackageManager resolves an activity for exactly this package and
        // class name.
        if (pm.resolveActivity(intent, 0) != null) {
            result = true;
        }
        return result;
    }

    /**
     * ATV and DTV are always allowed without reading config. Any other source must appear in the
     * comma-separated app list, and a missing list gives false.
     */
    public boolean isSupportNoSignalAutoStandBy(EnTCLInputSource source) {

        if(EnTCLInputSource.EN_TCL_ATV == source ||
                EnTCLInputSource.EN_TCL_DTV == source){
            return true;
        }

        String key = "ro.sita.cfg.app.noSignalAutoStandBySource";
        String values = mAreaConfiger.getAppString(key, "NULL");

        if (!Utils.isValid(values, "NULL")) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + values);
            return false;
        }
        String[] sourceArray = values.split(",");
        for (int i = 0;i < sourceArray.length;i++) {
            // Entries of two characters or fewer are skipped. Each other entry loses its first and
            // last characters, so "AV","HDMI1" gives AV and HDMI1. Whitespace is not trimmed, so a
            // space after a comma leaves a stray quote in the name.
            if (sourceArray[i].length() > 2) {
                // strip the enclosing quote characters
                String sourceName = sourceArray[i].substring(1, sourceArray[i].length() - 1);
                EnTCLInputSource sourceValue = Source.getEnTCLInputSource(sourceName);
                if (source == sourceValue) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Defaults to SNOWVIEW when the value is missing or matches no style. The match ignores case.
     */
    public EnSearchingSignalStyle getSearchingSignalStyle() {
        EnSearchingSignalStyle result = EnSearchingSignalStyle.SNOWVIEW; //default snow view

        String key = "ro.sita.cfg.app.searchingSignalStyle";
        String value = mAreaConfiger.getAppString(key, "NULL");

        if (!Utils.isValid(value, "NULL")) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        EnSearchingSignalStyle[] arrays = EnSearchingSignalStyle.values();

        for (EnSearchingSignalStyle type : arrays) {
            if (type.mValue.equalsIgnoreCase(value)) {
                result = type;
                break;
            }
        }

        return result;
    }



    /**
     * Defaults to true. Only "false", in any case, turns it off, and any other value keeps it on.
     */
    public boolean isSupportCountryRegion() {
        boolean result = true;
        String key = "ro.sita.cfg.app.enable_country_region";
        String value = mAreaConfiger.getAppString(key, "NULL");

        if (!Utils.isValid(value, "NULL")) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        if ("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if ("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }


}
