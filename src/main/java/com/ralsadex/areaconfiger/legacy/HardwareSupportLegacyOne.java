/*
 * Produces a comma-separated list of hardware features, using new key names, from legacy
 * properties. A non-empty mKey1 property is taken as a ready list. Otherwise, each property named
 * in mKey2 is read, and the last dot-separated segment of its name decides whether it becomes a
 * new feature key or a keyboard descriptor. Both paths can add KEYTONE when key tone is not
 * explicitly disabled.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class HardwareSupportLegacyOne implements ILegacySupportOne {
	private final String TAG = HardwareSupportLegacyOne.class.getName();
	
	/**
	 * Old names are matched case-insensitively against the last segment of each property name and
	 * pair in order with the KEY_*_NEW values. KEY_KEYBOARD_OLD has no new counterpart because it
	 * yields keyboard descriptors instead.
	 */
	private final String KEY_MHL_OLD = "SHOWMHL";
	private final String KEY_NFC_OLD = "SHOWNFC";
	private final String KEY_CI_OLD = "CI";
	private final String KEY_CIPLUS_OLD = "CI+";
	private final String KEY_HAMA_OLD = "hama";
	private final String KEY_BLUETOOTH_OLD = "Bluetooth";
	private final String KEY_KEYTONE_OLD = "KeyTone";
	private final String KEY_STR_OLD = "str_suspend_support";
	private final String KEY_KEYBOARD_OLD = "MenuHelpKey";
	
	private final String KEY_MHL_NEW = "MHL";
	private final String KEY_NFC_NEW = "NFC";
	private final String KEY_CI_NEW = "CI";
	private final String KEY_CIPLUS_NEW = "CI+";
	private final String KEY_HAMA_NEW = "HAMA";
	private final String KEY_BLUETOOTH_NEW = "BLUETOOTH";
	private final String KEY_KEYTONE_NEW = "KEYTONE";
	private final String KEY_STR_NEW = "STR";
	
	private String mKey1 = null;
	private String mKey2[] = null;
	
	public HardwareSupportLegacyOne(String key1, String[] key2) {
		mKey1 = key1;
		mKey2 = key2;
	}
	
	@Override
	public String getLegacyOneKeyValue() {
		String value = ProductConfiger.getProperty(mKey1, "NULL");
		Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
		if(value != null && !value.equals("NULL") && !value.equals("")) {
			StringBuffer tempValue = new StringBuffer();
			// Braces are stripped: "{MHL,NFC}" becomes "MHL,NFC"; a list without them is kept as is.
			if(value.startsWith("{") && value.endsWith("}")) {
				tempValue.append(value.substring(1,value.length()-1));
			} else {
				tempValue.append(value);
			}
			// KEYTONE is appended unless this property is FALSE in any case; an unset property
			// returns "NULL" and so still enables it. For example, "{MHL,NFC}" with the property
			// unset gives "MHL,NFC,KEYTONE".
			String hasKeyTone = ProductConfiger.getProperty("ro.sita.model.Settings.KeyTone", "NULL");
			Log.d(TAG, "hasKeyTone = " + hasKeyTone);
			if(!hasKeyTone.equalsIgnoreCase("FALSE")) {
				tempValue.append(",");
				tempValue.append(KEY_KEYTONE_NEW);
			}
			return tempValue.toString();
		}
		
		StringBuffer sb = new StringBuffer();
		for(String key : mKey2) {
			value = ProductConfiger.getProperty(key, "NULL");
			Log.d(TAG, "key = " + key + ", value = " + value);
			// Only the text after the last dot identifies the feature, so "a.b.SHOWMHL" gives
			// "SHOWMHL"; a name with no dot is used whole.
			String[]  arrays = key.split("\\.");
			String newkey = arrays[arrays.length-1];
			if(KEY_KEYBOARD_OLD.equalsIgnoreCase(newkey)) {
				// The exact string must be tested first, because it also contains "1". After that,
				// the digits are tested in the order 1, 3, 5, 7, so a value containing several
				// picks the first; for example, "35" gives "keyboard:3".
				if(value.equals("keyboard:1(power)")){
					sb.append("keyboard:1(power)");
					sb.append(",");
				}
				else if(value.contains("1")){
					sb.append("keyboard:1(power,up,down,left,right)");
					sb.append(",");
				}
				else if(value.contains("3")){
					sb.append("keyboard:3");
					sb.append(",");
				}
				else if(value.contains("5")){
					sb.append("keyboard:5");
					sb.append(",");
				}
				else if(value.contains("7")){
					sb.append("keyboard:7");
					sb.append(",");
				}
			}
			if("TRUE".equalsIgnoreCase(value)){
				if(KEY_MHL_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_MHL_NEW);
					sb.append(",");
				}
				else if(KEY_NFC_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_NFC_NEW);
					sb.append(",");
				}
				else if(KEY_CI_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_CI_NEW);
					sb.append(",");
				}
				else if(KEY_CIPLUS_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_CIPLUS_NEW);
					sb.append(",");
				}
				else if(KEY_HAMA_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_HAMA_NEW);
					sb.append(",");
				}
				else if(KEY_BLUETOOTH_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_BLUETOOTH_NEW);
					sb.append(",");
				}
				else if(KEY_KEYTONE_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_KEYTONE_NEW);
					sb.append(",");
				}
				else if(KEY_STR_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_STR_NEW);
					sb.append(",");
				}
			}
			else if(!"FALSE".equalsIgnoreCase(value)){
				if(KEY_KEYTONE_OLD.equalsIgnoreCase(newkey)) {
					sb.append(KEY_KEYTONE_NEW);
					sb.append(",");
				}
			}
		}
		// Removes the trailing comma; when nothing matched the result is "".
		if(sb.length() >  1){
			sb.deleteCharAt(sb.length()-1);
		}
		return sb.toString();
	}

}
