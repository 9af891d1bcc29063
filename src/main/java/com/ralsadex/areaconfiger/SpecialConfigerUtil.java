package com.ralsadex.areaconfiger;

import android.util.Log;

/**
 * Resolves special config keys against the device's hardware and model config.
 * Keys with a hardware or model condition are checked here; any other key
 * is treated as supported.
 */

public class SpecialConfigerUtil {
    private final static String TAG = SpecialConfigerUtil.class.getSimpleName();
    private final static String SPECIAL_FEATURE_STANDBY_MODE = "feature_standby_mode";
    private final static String SPECIAL_FEATURE_AUTO_SOURCE = "feature_auto_source";
    private final static String SPECIAL_FEATURE_SYSTEM_WALLPAPER = "feature_system_wallpaper";
    private final static String SPECIAL_FEATURE_KEY_TONE = "feature_key_tone";
    private final static String SPECIAL_FEATURE_LIGHT_SENSOR = "feature_picture_light_sensor";
    private final static String SPECIAL_FEATURE_MIXED_LIGHT = "feature_picture_mixed_light";
    private final static String SPECIAL_FEATURE_SHUTOFF_DIALOG = "feature_shutoff_dialog";
    private final static String SPECIAL_FEATURE_STR_SWITCH = "feature_str_switch";
    private final static boolean DEFAULT_VALUE = true;

    /**
     * Keys without a condition here are reported as supported.
     * @param areaConfiger the ac config
     * @param key the special config key
     * @return will return support or not to show config
     */
    public static boolean isSpecialConfigSurpport(AreaConfiger areaConfiger, String key) {
	Log.d(TAG, "isSpecialConfigSurpport config key = " + key);
	boolean surpport = true;
	// Both instances are fetched before the switch, even for keys that use neither.
	HardwareInfo hardwareInfo = HardwareInfo.getInstance(areaConfiger.getContext());
	ModelConfig modelConfig = ModelConfig.getInstance(areaConfiger.getContext());
	// Only these five keys are checked here. Key tone and STR come from hardware info, the other
	// three from model config. Any other key returns true at once and skips the result log below.
	switch (key) {
	    case SPECIAL_FEATURE_KEY_TONE:
		surpport = hardwareInfo.isSupportKeyTone();
		break;
	    case SPECIAL_FEATURE_STR_SWITCH:
		surpport = hardwareInfo.isSupportSTR();
		break;
	    case SPECIAL_FEATURE_LIGHT_SENSOR:
		surpport = modelConfig.isSupportLightSensor();
		break;
	    case SPECIAL_FEATURE_MIXED_LIGHT:
		surpport = modelConfig.isSupportMixedLight();
		break;
	    case SPECIAL_FEATURE_SHUTOFF_DIALOG:
		surpport = modelConfig.isShowShutdownDialog();
		break;
	    default:
		return true;
	}
	Log.d(TAG, "isSpecialConfigSurpport config key = " + key + ",surpport = " + surpport);
	return surpport;
    }

    /** to support old special config , here will return the value form old special config key
     * @param areaConfiger the areaconfiger
     * @param key   the key will analysis to old special config
     * @param defaultValue  the value returned when the key has no old config
     * @return a value for key analysis form old config,
     * */
    public static boolean getOldConfig(AreaConfiger areaConfiger, String key, boolean defaultValue) {
	Log.d(TAG, "getOldConfig key = " + key + ",defaultValue = " + defaultValue);
	// Keys with no old config return defaultValue unchanged. The three mapped keys ignore it and
	// take the model config value instead.
	boolean result = defaultValue;
	ModelConfig modelConfig = ModelConfig.getInstance(areaConfiger.getContext());
	switch (key) {
	    case SPECIAL_FEATURE_STANDBY_MODE:
		result = modelConfig.isSupportStandbyMode();
		break;
	    case SPECIAL_FEATURE_AUTO_SOURCE:
		result = modelConfig.isSupportAutoSource();
		break;
	    case SPECIAL_FEATURE_SYSTEM_WALLPAPER:
		result = modelConfig.isSupportWallpaperSet();
		break;
	    default:
		Log.d(TAG, "getOldConfig NO old config :" + result);
		return result;
	}
	Log.d(TAG, "getOldConfig result = " + result);
	return result;
    }

}
