/*
 * Answers per-model feature and hardware questions by reading product configuration properties
 * through ProductConfiger. It turns the property strings into source lists, enum values, string
 * lists, an integer and booleans. getInstance stores the AreaConfiger for the given Context in the
 * static mAreaConfiger field and returns one eagerly created instance, so every caller shares that
 * object. No getter caches a result: each call reads its properties again. When a property is
 * absent, most getters ask for the "NULL" default, test it with Utils.isValid and fall back to a
 * fixed result such as an empty list, NONE, FLOWER, -1, null or false.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.util.Log;

import com.ralsadex.areaconfiger.EnConfigValue.EnDimmingType;
import com.ralsadex.areaconfiger.EnConfigValue.EnLanguage;
import com.ralsadex.areaconfiger.EnConfigValue.EnManufacturerName;
import com.ralsadex.areaconfiger.EnConfigValue.EnNoSingalPicType;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

import java.util.ArrayList;
import java.util.List;

public class ModelConfigV1 extends ModelConfig{
	/**
	 * Per-instance log tag holding the fully qualified class name, used by every log line in this
	 * class.
	 */
	private String TAG = ModelConfigV1.class.getName();

	/**
	 * mAreaConfiger is overwritten on each call with the instance for the latest Context, while
	 * the returned object is always the one created when the class loads.
	 */
	public static ModelConfigV1 getInstance(Context c){
		mAreaConfiger = AreaConfiger.getInstance(c);
		return ourInstance;
	}
	
    /**
     * Created during class initialization, and the private constructor below keeps it the only
     * instance, so getInstance never has to build one.
     */
    private static ModelConfigV1 ourInstance = new ModelConfigV1();
    private ModelConfigV1() {
    }
    
    
    @Override
    public List<Source> getSourceList(){
    	List<Source> sourceList = new ArrayList<Source>();
    	// The property holds the whole ordered source list in one comma-separated string; when it
    	// is absent the "NULL" default fails isValid and an empty list comes back rather than
    	// null.
    	String key = "ro.sita.model.SourceManager.SourceName";
    	String values = ProductConfiger.getProperty(key, "NULL");

		if (!Utils.isValid(values, "NULL")) {
			Log.e(TAG, "ERROR: can not get " + key);
			return sourceList;
		}
    	Log.d(TAG, key + " values = " + values);
    	String[] sourceArray = values.split(",");
    	for (int i = 0; i < sourceArray.length; i++) {
    		// Each comma-separated entry has the form "name:source"; sItem[0] becomes the
    		// display name and sItem[1] is resolved to an input source. For example, "A:x,B:y"
    		// gives two Sources in that order. An entry without both parts is skipped.
    		String[] sItem = sourceArray[i].split(":");
    		// An entry with extra colons such as "A:x:z" still passes this check; only its first
    		// two parts are used and the rest is ignored.
    		if (sItem.length < 2) {
    			continue;
    		}
    		EnTCLInputSource sourceValue = Source.getEnTCLInputSource(sItem[1]);
    		Source source = new Source(sItem[0], sourceValue);
    		sourceList.add(source);
    	}
    	return sourceList;
    }
    
    @Override
    public EnDimmingType getDimmingType(){
    	// NONE is the result both when the property is absent and when its value matches no
    	// constant.
    	EnDimmingType result = EnDimmingType.NONE;
    	String key = "ro.sita.model.panel.DIMMING_TYPE";
    	String value = ProductConfiger.getProperty(key, "NULL");
    	if (!Utils.isValid(value, "NULL")) {
			Log.e(TAG, "ERROR: can not get " + key + " = " + value);
			return result;
		}
    	
    	Log.d(TAG, key + " = " + value);
    	EnDimmingType[] arrays = EnDimmingType.values();
    	// Matching compares each constant's mValue ignoring case, and the first match in
    	// declaration order wins, so "abc" and "ABC" select the same constant.
    	for (EnDimmingType type : arrays) {
			if (type.mValue.equalsIgnoreCase(value)) {
				result = type;
				break;
			}
		}
    	
    	return result;
    }
    
    @Override
    public List<EnTCLDtvType> getTunerTypeList(){
    	List<EnTCLDtvType> result = new ArrayList<EnTCLDtvType>();
    	final String PRE_LIVETV_KEY = "ro.sita.model.LiveTV";
    	// Only these two tuner types are probed, and the result keeps this order, so with both
    	// properties set the list holds DVB-C first and then DTMB.
    	final String[] keys = {PRE_LIVETV_KEY + ".DVB-C",
    						PRE_LIVETV_KEY + ".DTMB"};
    	for (String key : keys) {
    		String value = ProductConfiger.getProperty(key, "NULL");
    		Log.d(TAG, "key = " + key + ", value = " + value);
        	// Any casing of true counts; an absent key yields "NULL" and that tuner is left out.
        	if("TRUE".equalsIgnoreCase(value)) {
        		// Skips the prefix plus one character for the dot, so the key ending ".DTMB" gives
        		// "DTMB", which is then mapped to a tuner type; a name that maps to null is not
        		// added.
        		String subValue = key.substring(PRE_LIVETV_KEY.length() + 1);
        		
                final EnTCLDtvType type = EnConfigValue.getEnTCLDtvType(subValue);
                if (type != null) {
                    result.add(type);
                }
        	}
		}
    	
		return result;
    }
    
    @Override
    public List<EnLanguage> getLanguageList() {
        List<EnLanguage> result = new ArrayList<EnConfigValue.EnLanguage>();
        final String keyLanguage = "ro.sita.model.Settings.language";
        final String keyChinese = "ro.sita.model.Settings.chinese";
        final String keyEnglish = "ro.sita.model.Settings.english";
        final String keyTraditional = "ro.sita.model.Settings.Traditional";
        // The language property acts as a master switch: when it is false the list is empty,
        // whatever the three per-language properties say.
        boolean hasLanguage = ProductConfiger.getBoolean(keyLanguage, true);
        if (!hasLanguage) {
			return result;
		}
        
        // Each language defaults to true, so with none of these properties set the list is
        // CHINESE, ENGLISH_GB, TRADITIONAL_HK in that order.
        boolean value = ProductConfiger.getBoolean(keyChinese, true);
        Log.d(TAG, keyChinese + " = " + value);
        if (value) {
			result.add(EnLanguage.CHINESE);
		}
        
        value = ProductConfiger.getBoolean(keyEnglish, true);
        Log.d(TAG, keyEnglish + " = " + value);
        if (value) {
			result.add(EnLanguage.ENGLISH_GB);
		}
        
        value = ProductConfiger.getBoolean(keyTraditional, true);
        Log.d(TAG, keyTraditional + " = " + value);
        if (value) {
			result.add(EnLanguage.TRADITIONAL_HK);
		}
        
        return result;
    }
    
    @Override
    public List<String> getPackageList() {
        List<String> result = new ArrayList<String>();
        String key  = "ro.sita.model.Settings.PackageList";
        String values = ProductConfiger.getProperty(key, "NULL");
        if (!Utils.isValid(values, "NULL")){
        	Log.e(TAG, "ERROR: can not get " + key + " = " + values);
        	return result;
        }
        Log.d(TAG, key + " = " + values);
        String[] value = values.split(",");
        
        // Blank entries, such as the middle one in "a,,b", are dropped, but kept entries are added
        // untrimmed, so "a, b" yields "a" and " b".
        for (String item : value) {
        	if (item == null || item.trim().isEmpty()) {
				Log.w(TAG, "value is null");
				continue;
			}
        	
        	result.add(item);
		}
        
        return result;
    }
    
    @Override
    public EnNoSingalPicType getNoSignalPicType() {
        // FLOWER is the fallback both for an absent property and for a value that matches no
        // constant's mValue, which is compared ignoring case.
        EnNoSingalPicType result = EnNoSingalPicType.FLOWER;
        String key = "ro.sita.model.LiveTV.NO_SIGNAL_PIC";
        String value = ProductConfiger.getProperty(key, "NULL");
        if (!Utils.isValid(value, "NULL")){
        	Log.e(TAG, "ERROR: can not get " + key + " = " + value);
        	return result;
        }
        
        EnNoSingalPicType[] arrays = EnNoSingalPicType.values();
        for (EnNoSingalPicType type : arrays) {
			if (type.mValue.equalsIgnoreCase(value)) {
				result = type;
				break;
			}
		}
        return result;

    }
    
    @Override
    public int getPanelQuality() {
        String key = "ro.sita.model.panel.panel_quality";
    	int result = -1;
    	String value = ProductConfiger.getProperty(key, "NULL");
    	// There is no isValid check here: an absent property leaves the "NULL" default, which
    	// parseInt rejects, so -1 is returned. Text like "12a" gives the same result, and so does
    	// " 5" with a leading space, since parseInt does not trim.
    	try {
			result = Integer.parseInt(value);
		} catch (Exception e) {
			Log.e(TAG, value + " can't be turned to Integer");
		}
    	return result;
    }
    
    @Override
    public EnManufacturerName getManufacturerName() {
        String key = "ro.sita.model.MODEL_MANUFACTURER_NAME_CFG.MANUFACTURER_NAME";
    	String value = ProductConfiger.getProperty(key, "NULL");
    	// Unlike the other enum lookups, this one has no default constant: both an absent property
    	// and an unmatched value return null, so callers must check for null.
    	if(!Utils.isValid(value, "NULL")){
    		Log.e(TAG, "ERROR: can not get " + key + " = " + value);
    		return null;
    	}
    	EnManufacturerName[] arrays = EnManufacturerName.values();
    	for (EnManufacturerName type : arrays) {
			// Returns at the first constant whose mValue equals the property ignoring case.
			if (type.mValue.equalsIgnoreCase(value)) {
				return type;
			}
		}
    	return null;
    }
    
    
  @Override
    public boolean isSupportEDID(EnTCLInputSource source) {
        boolean result = false;
        // Switching on a null source throws NullPointerException. Only the four HDMI inputs read a
        // property, each defaulting to true; any other source logs and returns false.
        switch (source) {
        case EN_TCL_HDMI1:
            result = ProductConfiger.getBoolean("ro.sita.model.Settings.EN_TCL_HDMI1_EDID_20", true);
            break;
        case EN_TCL_HDMI2:
            result = ProductConfiger.getBoolean("ro.sita.model.Settings.EN_TCL_HDMI2_EDID_20", true);
            break;
        case EN_TCL_HDMI3:
            result = ProductConfiger.getBoolean("ro.sita.model.Settings.EN_TCL_HDMI3_EDID_20", true);
            break;
        case EN_TCL_HDMI4:
            result = ProductConfiger.getBoolean("ro.sita.model.Settings.EN_TCL_HDMI4_EDID_20", true);
            break;
        default:
            Log.e(TAG, source + " is not HDMI");
            break;
        }
        return result;
    }

    @Override
    public boolean isSupportHDMIARC(EnTCLInputSource source) {
        // The property is compared with exact strings after trimming: "1", "2", "4" and "8" select
        // HDMI1 to HDMI4. With "4" only HDMI3 returns true, and a value such as "3" or the "NULL"
        // default matches no source.
        String port = ProductConfiger.getProperty(
                "ro.sita.model.HDMI_ARC_CONFIG.HDMISupportARCPort", "NULL");
        if (("1".equals(port.trim()) && EnTCLInputSource.EN_TCL_HDMI1 == source)
                || ("2".equals(port.trim()) && EnTCLInputSource.EN_TCL_HDMI2 == source)
                || ("4".equals(port.trim()) && EnTCLInputSource.EN_TCL_HDMI3 == source)
                || ("8".equals(port.trim()) && EnTCLInputSource.EN_TCL_HDMI4 == source)) {
            return true;
        }
        Log.d(TAG, "source = " + source + ",port = " + port);
        return false;
    }

    @Override
    public boolean isSupport3D() {
        // From here on each getter returns one boolean property, and the second argument is the
        // value used when the property is absent. Features like 3D therefore count as supported
        // unless switched off, while those passing false must be switched on.
        return ProductConfiger.getBoolean("ro.sita.model.Settings.3D", true);
    }

    @Override
    public boolean isSupportMixedLight() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.MixedLight", true);
    }

    @Override
    public boolean isSupportHangmode() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.hangmode",true);
    }

    @Override
    public boolean isSupportStandbyMode() {
        // Defaults to false, unlike most Settings flags above, so standby mode stays off on a
        // model whose configuration omits the key.
        return ProductConfiger.getBoolean("ro.sita.model.Settings.enable_standby_mode", false);
    }

    @Override
    public boolean isSupportLauncherUI() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.DefaultMainUI", true);
    }

    @Override
    public boolean isSupportAdb() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.Adb", true);
    }

    @Override
    public boolean isSupportNetDetect() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.detection", true);
    }

    @Override
    public boolean isSupportNetSpeedTest() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.speedtest", true);
    }

    @Override
    public boolean isSupportAutoSource() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.Source", false);
    }

    @Override
    public boolean isSupportOffScreenMusic() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.enable_off_screen_music", false);
    }

    @Override
    public boolean isSupportMEMC() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.memc", true);
    }

    @Override
    public boolean isSupportColordomain() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.colordomain", true);
    }

    @Override
    public boolean isSupportSystemHealth() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.SystemHealth", true);
    }

    @Override
    public boolean isSupportShowMode() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.SystemDemo", true);
    }

    @Override
    public boolean isSupportWifiDirectConnect() {
        // Returns a constant false without reading any property, so no configuration can turn this
        // feature on.
        return false;
    }

    @Override
    public boolean isSupportBluetoothAlone() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.BluetoothAlone", true);
    }

    @Override
    public boolean isSupportWallpaperSet() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.WallpaperSet", true);
    }

    @Override
    public boolean isSupportChildLock() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.Lock", false);
    }

    @Override
    public boolean isSupportSmartVolumn() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.SmartVolumn", true);
    }

    @Override
    public boolean isSupportUSBSmartVolumn() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.USBSmartVolumn", true);
    }

    @Override
    public boolean isSupportAudioDelay() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.AudioDelay", true);
    }

    @Override
    public boolean isShowShutdownDialog() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.ShowShutdownDialog", true);
    }

    @Override
    public boolean isSupportHDR() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.HDR", false);
    }

    @Override
    public boolean isSupportDOLBY() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.DOLBY", false);
    }

    @Override
    public boolean isSupportSoundOutputDevice() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.SoundOutputDevice", false);
    }

    @Override
    public boolean isSupportLightSensor() {
        // Only the presence of a value that passes Utils.isValid matters here; the model name
        // itself is not used, so any such value reports a light sensor.
        String value = ProductConfiger.getProperty(
                "ro.sita.model.LIGHT_SENSOR.LIGHT_SENSOR_MODEL", "NULL");
        if (!Utils.isValid(value, "NULL")) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isHideDolbyLogo() {
        return ProductConfiger.getBoolean("ro.sita.model.LiveTV.HIDE_DOLBY_LOGO", false);
    }

    @Override
    public boolean isSupportUserFeedback() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.UserFeedback", true);
    }

    @Override
    public boolean isSupportInputMethod() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.InputMethod", true);
    }

    @Override
    public boolean isSupportWifi() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.wireless", true);
    }

    @Override
    public boolean isSupportTint() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.sediao", true);
    }

    @Override
    public boolean isSupportContrast() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.duibidu", true);
    }

    @Override
    public boolean isSupportBrightness() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.liangdu", true);
    }

    @Override
    public boolean isSupportColor() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.color", true);
    }

    @Override
    public boolean isSupportSharpness() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.ruidu", true);
    }

    @Override
    public boolean isSupportColortemp() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.colortemp", true);
    }

    @Override
    public boolean isSupportGamma() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.gamma", true);
    }

    @Override
    public boolean isSupportDynamicContrast() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.dongtaiduibidu", true);
    }

    @Override
    public boolean isSupportPicturestyle() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.picturestyle", true);
    }

    @Override
    public boolean isSetMenuLanguage() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.SetMenuLanguage", true);
    }

    @Override
    public boolean isSupportSpeaker() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.Speaker", false);
    }

    @Override
    public boolean isSupportAutoChoose() {
        // This flag and the DTS one below read LiveTV properties rather than Settings ones and
        // default to false.
        return ProductConfiger.getBoolean("ro.sita.model.LiveTV.AUTO_CHOOSE", false);
    }

    @Override
    public boolean isSupportDTS() {
        return ProductConfiger.getBoolean("ro.sita.model.LiveTV.DTS", false);
    }
}
