/*
 * Resolves configuration values for the running device through one shared instance. getString
 * checks, in order, in-memory overrides from setString, the app JSON config, then product config,
 * and returns the caller's default last; isSurpport runs a similar chain for feature flags, led by
 * a special-config veto and operator config. The JSON loaders accept a plain value, an array, or
 * an object whose "matches" keywords are turned into an "@"-joined device string by
 * getMatchInputString and tested against each regex in "patterns", with "default" used when none
 * matches. Most device values found there are kept in fields and reused by later calls.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ralsadex.deviceinfo.TDeviceInfo;
import com.ralsadex.tvmanager.TDtvTypeManager;
import com.ralsadex.tvmanager.TTvChannelManager;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  AreaConfiger {
	private String TAG = AreaConfiger.class.getName();
	/**
	 * Shared instance; volatile so the double-checked locking in getInstance publishes a fully
	 * built object to other threads.
	 */
	private static volatile AreaConfiger areaConfiger = null;
	private AppConfig mAppConfig = null;
	private OperatorConfig mOperatorConfig = null;
	private Context mContext = null;
	/**
	 * Device values gathered by getMatchInputString; area, product, softVirtualCode and
	 * androidSDKVersion are filled once and then reused, while country is reread and scanStandard
	 * refreshed on each use.
	 */
	private String clienttype = null;
	private String area = null;
	private String country = null;
	private String product = null;
	private String softVirtualCode = null;
	private String androidSDKVersion = null;
	private String scanStandard = null;
	/**
	 * Separator between keywords in a "matches" value and between values in the built match
	 * string.
	 */
	private final String SPLIT = "@";
	/**
	 * Keys read inside a conditional JSON entry, and the keyword names accepted in its "matches"
	 * value.
	 */
	private final String JSON_DEFAULT = "default";
	private final String JSON_PATTERNS = "patterns";
	private final String JSON_MATCHES = "matches";
	private final String JSON_PATTERN = "pattern";
	private final String JSON_RETURNVALUE = "returnvalue";
	private final String JSON_COUNTRY = "country";
	private final String JSON_AREA = "area";
	private final String JSON_PRODUCT = "product";
	private final String JSON_SOFT_VIRTUAL_CODE = "softVirtualCode";
	private final String JSON_ANDROID_SDK_VERSION = "androidSDKVersion";
	private final String JSON_SCAN_STANDARD = "scanStandard";
	/**
	 * Marker passed as default to the lookups, so that getting it back means no usable value was
	 * found.
	 */
	public static final String DEFAUT_VALUE_NULL = "NULL";
	public static final String VALUE_TRUE = "TRUE";
	public static final String VALUE_FALSE = "FALSE";
	public static final String FEATURE_PREFIX = "feature_";
	public static final String VERSION_2 = "2";
	/**
	 * Scan standard names that the individual DTV types are folded into.
	 */
	private final String DVB = "DVB";
	private final String ISDB = "ISDB";
	private final String ATSC = "ATSC";
	private final String DTMB = "DTMB";

	private TDeviceInfo deviceinfo;
	/**
	 * ProductConfiger is initialised first; AppConfig and OperatorConfig receive this instance
	 * before deviceinfo is assigned, so deviceinfo is still null while they are created.
	 */
	private AreaConfiger(Context context) {
		mContext = context;
		ProductConfiger.getInstance(mContext);
		mAppConfig = getAppConfig();
		mOperatorConfig = getOperatorConfig();
		deviceinfo = TDeviceInfo.getInstance();
	}

	/**
	 * Only the context passed on the first call is kept; later calls return the same instance and
	 * ignore their argument.
	 */
	public static AreaConfiger getInstance(Context context) {
		if (areaConfiger == null) {
			synchronized (AreaConfiger.class) {
				if (areaConfiger == null) {
					areaConfiger = new AreaConfiger(context);
				}
			}
		}
		return areaConfiger;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Returns the string for key, or null when the input or entry is missing. A plain value gives
	 * its text, an array its JSON text without brackets, and an object runs the pattern match
	 * below. A JSONException, such as a missing "default", "matches" or "patterns", is caught and
	 * whatever was resolved so far is returned.
	 */
	public String loadJsonConfig(JSONObject mainJsonObject, String key) {
		String returnValue = null;
		if (mainJsonObject == null || key == null) {
			Log.e(TAG, "mainJsonObject = " + mainJsonObject + ",key = " + key);
			return returnValue;
		}
		try {
			if (!mainJsonObject.has(key)) {
				Log.w(TAG, "There is no key in arejson = " + key);
				return returnValue;
			} else {
				Object secondObject = mainJsonObject.get(key);
				if (secondObject instanceof JSONObject) {
					Log.d(TAG, "second-JsonObject");
					JSONObject secondJsonObject = (JSONObject) secondObject;
					String defaultValue = secondJsonObject
							.getString(JSON_DEFAULT);
					String matchesInput = secondJsonObject
							.getString(JSON_MATCHES);
					// The default counts only if it passes the check against the "NULL" marker;
					// otherwise the result stays null unless a pattern matches.
					if (Utils.isValid(defaultValue, DEFAUT_VALUE_NULL)) {
						returnValue = defaultValue;
					}
					JSONArray patternsArray = secondJsonObject
							.getJSONArray(JSON_PATTERNS);
					// The whole built string must match, not just part of it: pattern "EU@.*"
					// matches "EU@ABC". The first matching pattern wins and returns at once.
					String matchInput = getMatchInputString(matchesInput);
					Log.d(TAG, "matchInput = " + matchInput);
					for (int i = 0; i < patternsArray.length(); i++) {
						JSONObject patternObject = patternsArray.getJSONObject(i);
						String pattern = patternObject.getString(JSON_PATTERN);
						Log.d(TAG, "pattern = " + pattern);
						Pattern p = Pattern.compile(pattern);
						Matcher m = p.matcher(matchInput);
						if (m.matches()) {
							returnValue = patternObject
									.getString(JSON_RETURNVALUE);
							Log.d(TAG, "returnValue = " + returnValue);
							return returnValue;
						}
					}
				} else if (secondObject instanceof JSONArray) {
					Log.d(TAG, "second-JsonArray");
					JSONArray defaultArray = (JSONArray) secondObject;
					String value = defaultArray.toString();
					// Strips only the outer brackets; string elements keep their quotes, so
					// ["a","b"] yields "a","b".
					returnValue = value.substring(1, value.length() - 1);
				} else {
					String propertyValue = secondObject.toString();
					Log.d(TAG, "second-value propertyValue : " + propertyValue);
					// An empty scalar leaves the result null.
					if (null != propertyValue && !"".equals(propertyValue)) {
						returnValue = propertyValue;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Log.d(TAG, "returnValue = " + returnValue);
		return returnValue;
	}

	/**
	 * Same entry shapes as loadJsonConfig but returns a list, never null; a missing entry, a
	 * scalar entry or a missing "default" gives an empty list.
	 */
	public List<String> loadJsonConfigList(JSONObject mainJsonObject, String key) {
		List<String> resultList = new ArrayList<String>();
		if (mainJsonObject == null || key == null) {
			Log.e(TAG, "mainJsonObject = " + mainJsonObject + ",key = " + key);
			return resultList;
		}
		try {
			if (!mainJsonObject.has(key)) {
				Log.e(TAG, "There is no key in appjson = " + key);
				return resultList;
			} else {
				Object secondObject = mainJsonObject.get(key);
				if (secondObject instanceof JSONObject) {
					Log.d(TAG, "second-JsonObject");
					JSONObject secondJsonObject = (JSONObject) secondObject;
					Object defaultObject = secondJsonObject.get(JSON_DEFAULT);
					if (defaultObject instanceof JSONArray) {
						JSONArray defaultArray = (JSONArray) defaultObject;
						for (int j = 0; j < defaultArray.length(); j++) {
							String value = defaultArray.getString(j);
							resultList.add(value);
						}
					} else {
						// A non-array default becomes a one-element list holding its text.
						resultList.add(defaultObject.toString());
						Log.w(TAG, "default is not array! resultList = "
								+ resultList);
					}

					String matchesInput = secondJsonObject
							.getString(JSON_MATCHES);
					JSONArray patternsArray = secondJsonObject
							.getJSONArray(JSON_PATTERNS);
					String matchInput = getMatchInputString(matchesInput);
					Log.d(TAG, "matchInput = " + matchInput);
					for (int i = 0; i < patternsArray.length(); i++) {
						JSONObject patternObject = patternsArray.getJSONObject(i);
						String pattern = patternObject.getString(JSON_PATTERN);
						Log.d(TAG, "pattern = " + pattern);
						Pattern p = Pattern.compile(pattern);
						Matcher m = p.matcher(matchInput);
						if (m.matches()) {
							// getJSONArray runs before clear, so a returnvalue that is not an
							// array throws and leaves the default list as the result.
							JSONArray returnvalueArray = patternObject
									.getJSONArray(JSON_RETURNVALUE);
							resultList.clear();
							for (int j = 0; j < returnvalueArray.length(); j++) {
								String value = returnvalueArray.getString(j);
								Log.d(TAG, "=============value = " + value);
								resultList.add(value);
							}
							// Stops at the first matching pattern, as loadJsonConfig does.
							break;
						}
					}
				} else if (secondObject instanceof JSONArray) {
					Log.d(TAG, "second-JsonArray");
					JSONArray defaultArray = (JSONArray) secondObject;
					for (int j = 0; j < defaultArray.length(); j++) {
						String value = defaultArray.getString(j);
						resultList.add(value);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultList;
	}

	/**
	 * Builds a Bundle of string pairs from an object entry: the "default" object's pairs, replaced
	 * by a matching pattern's returnvalue object. Returns null when the input or key is missing,
	 * the entry is not an object, or neither a non-empty default nor a matching pattern supplied
	 * values.
	 */
	private Bundle loadAreaConfigBundle(JSONObject mainJsonObject, String key) {
		Bundle bundle = new Bundle();
		boolean hasConfig = false;
		if (mainJsonObject == null || key == null) {
			Log.e(TAG, "mainJsonObject = " + mainJsonObject + ",key = " + key);
			return null;
		}
		try {
			if (!mainJsonObject.has(key)) {
				Log.e(TAG, "There is no key = " + key);
				return null;
			} else {
				Object secondObject = mainJsonObject.get(key);
				if (secondObject instanceof JSONObject) {
					Log.d(TAG, "second-JsonObject");
					JSONObject secondJsonObject = (JSONObject) secondObject;
					Object defaultObject = secondJsonObject.get(JSON_DEFAULT);
					if (defaultObject instanceof JSONObject) {
						Log.d(TAG, "has defult!");
						JSONObject defaultJsonObject = (JSONObject) defaultObject;
						Iterator<String> it = defaultJsonObject.keys();
						while (it.hasNext()) {
							String subkey = it.next();
							bundle.putString(subkey,
									defaultJsonObject.getString(subkey));
							hasConfig = true;
						}
					}
					String matchesInput = secondJsonObject
							.getString(JSON_MATCHES);
					JSONArray patternsArray = secondJsonObject
							.getJSONArray(JSON_PATTERNS);
					String matchInput = getMatchInputString(matchesInput);
					Log.d(TAG, "matchInput = " + matchInput);
					for (int i = 0; i < patternsArray.length(); i++) {
						JSONObject patternObject = patternsArray.getJSONObject(i);
						String pattern = patternObject.getString(JSON_PATTERN);
						Log.d(TAG, "pattern = " + pattern);
						Pattern p = Pattern.compile(pattern);
						Matcher m = p.matcher(matchInput);
						// No break here: each match clears the bundle, so the last matching
						// pattern wins, and a match with an empty returnvalue object still yields
						// an empty bundle.
						if (m.matches()) {
							bundle.clear();
							JSONObject returnvalueJsonObject = patternObject
									.getJSONObject(JSON_RETURNVALUE);
							Iterator<String> it = returnvalueJsonObject.keys();
							while (it.hasNext()) {
								String subkey = it.next();
								bundle.putString(subkey,
										returnvalueJsonObject.getString(subkey));
							}
							hasConfig = true;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (hasConfig) {
			return bundle;
		}
		return null;
	}

	/**
	 * List form of loadAreaConfigBundle: "default" and each returnvalue are arrays of objects,
	 * each object becoming one Bundle; null has the same meaning as there.
	 */
	private List<Bundle> loadAreaConfigBundleList(JSONObject mainJsonObject,
			String key) {
		List<Bundle> bundleList = new ArrayList<Bundle>();
		boolean hasConfig = false;
		if (mainJsonObject == null || key == null) {
			Log.e(TAG, "mainJsonObject = " + mainJsonObject + ",key = " + key);
			return null;
		}
		try {
			if (!mainJsonObject.has(key)) {
				Log.e(TAG, "There is no key = " + key);
				return null;
			} else {
				Object secondObject = mainJsonObject.get(key);
				if (secondObject instanceof JSONObject) {
					Log.d(TAG, "second-JsonObject");
					JSONObject secondJsonObject = (JSONObject) secondObject;
					Object defaultObject = secondJsonObject.get(JSON_DEFAULT);
					if (defaultObject instanceof JSONArray) {
						Log.d(TAG, "has defult!");
						JSONArray defaultArray = (JSONArray) defaultObject;
						for (int j = 0; j < defaultArray.length(); j++) {
							JSONObject operatorObject = (JSONObject) defaultArray
									.get(j);
							Iterator<String> it = operatorObject.keys();
							Bundle bundle = new Bundle();
							while (it.hasNext()) {
								String subkey = it.next();
								bundle.putString(subkey,
										operatorObject.getString(subkey));
							}
							bundleList.add(bundle);
							hasConfig = true;
						}
					}
					String matchesInput = secondJsonObject
							.getString(JSON_MATCHES);
					JSONArray patternsArray = secondJsonObject
							.getJSONArray(JSON_PATTERNS);
					String matchInput = getMatchInputString(matchesInput);
					Log.d(TAG, "matchInput = " + matchInput);
					for (int i = 0; i < patternsArray.length(); i++) {
						JSONObject patternObject = patternsArray.getJSONObject(i);
						String pattern = patternObject.getString(JSON_PATTERN);
						Log.d(TAG, "pattern = " + pattern);
						Pattern p = Pattern.compile(pattern);
						Matcher m = p.matcher(matchInput);
						// Later matches replace earlier ones. A match with an empty array clears
						// the list without setting hasConfig, so the result is an empty list if
						// the default had entries and null otherwise.
						if (m.matches()) {
							JSONArray returnvalueArray = patternObject
									.getJSONArray(JSON_RETURNVALUE);
							bundleList.clear();
							for (int j = 0; j < returnvalueArray.length(); j++) {
								JSONObject operatorObject = (JSONObject) returnvalueArray
										.get(j);
								Iterator<String> it = operatorObject.keys();
								Bundle bundle = new Bundle();
								while (it.hasNext()) {
									String subkey = it.next();
									bundle.putString(subkey,
											operatorObject.getString(subkey));
								}
								bundleList.add(bundle);
								hasConfig = true;
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (hasConfig) {
			return bundleList;
		}
		return null;
	}

	/**
	 * Builds the string the patterns are matched against: matchesValue is split on "@", each known
	 * keyword is replaced by its device value, and the values are joined with "@" in the order
	 * given.
	 */
	private String getMatchInputString(String matchesValue) {
		Log.d(TAG, "getMatchInputString matchesValue = " + matchesValue);
		StringBuffer returnValue = new StringBuffer();
		Context context = getContext();
		// Unknown keywords add nothing, and a value still unresolved is appended as the text
		// "null". Example: "area@product" with area EU and product ABC gives "EU@ABC".
		String[] keyWords = matchesValue.split(SPLIT);
		for (String keyWord : keyWords) {
			Log.d(TAG, "keyWord = " + keyWord);
			if (JSON_AREA.equalsIgnoreCase(keyWord)) {
				// Area comes from the client type's second "-" field, e.g. "X-EU-Y" gives "EU";
				// with fewer than two fields it stays unset and is retried on the next call.
				if (null == area || "".equals(area)) {
					clienttype = deviceinfo.getClientType(deviceinfo.getProjectID());
					Log.d(TAG, "clienttype = " + clienttype);
					String[] info = clienttype.split("-");
					if (info != null && info.length >= 2) {
						area = info[1];
					}
				}
				Log.d(TAG, "area = " + area);
				returnValue.append(area).append(SPLIT);

			} else if (JSON_COUNTRY.equalsIgnoreCase(keyWord)) {
				// Country is read fresh each time; on failure the last value read, possibly null,
				// is used.
				try {
					TTvChannelManager manager = TTvChannelManager
							.getInstance(context);
					country = manager.getSystemCountry().toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d(TAG, "country = " + country);
				returnValue.append(country).append(SPLIT);
			} else if (JSON_PRODUCT.equalsIgnoreCase(keyWord)) {
				// Product is read through getString, so a setString override or app JSON value for
				// this key takes effect; the result is upper-cased.
				if (null == product || "".equals(product)) {
					String productString = getString(
							"ro.sita.cfg.model.Products.MANUFACTURER_NAME",
							DEFAUT_VALUE_NULL);
					Log.d(TAG, "productString = " + productString);
					if (Utils.isValid(productString, DEFAUT_VALUE_NULL)) {
						product = productString.toUpperCase();
					}
				}
				Log.d(TAG, "product = " + product);
				returnValue.append(product).append(SPLIT);
			} else if (JSON_SOFT_VIRTUAL_CODE.equalsIgnoreCase(keyWord)) {
				if (TextUtils.isEmpty(softVirtualCode)) {
					String softversion = deviceinfo.getSoftwareVersion();
					Log.d(TAG, "softversion = " + softversion);
					if (!TextUtils.isEmpty(softversion)) {
						// Keeps the text up to three characters past the last "-": "AB-CD-EFGH"
						// becomes "AB-CD-EFG". With no "-" the index is -1, so only the first
						// three characters remain.
						int indexSplit = softversion.lastIndexOf("-");
						softversion = softversion
								.substring(0, Math.min(indexSplit + 4, softversion.length()));
						if (Utils.isValid(softversion, DEFAUT_VALUE_NULL)) {
							softVirtualCode = softversion.toUpperCase();
						}
					}
				}
				Log.d(TAG, "softVirtualCode = " + softVirtualCode);
				returnValue.append(softVirtualCode).append(SPLIT);
			} else if (JSON_ANDROID_SDK_VERSION.equalsIgnoreCase(keyWord)) {
				if (TextUtils.isEmpty(androidSDKVersion)) {
					int sdkVersion = Build.VERSION.SDK_INT;
					Log.d(TAG, "sdkVersion = " + sdkVersion);
					// SDK_INT is kept as a decimal string, e.g. 28 becomes "28".
					if (sdkVersion > 0) {
						androidSDKVersion = String.valueOf(sdkVersion);
					}
				}
				Log.d(TAG, "androidSDKVersion = " + androidSDKVersion);
				returnValue.append(androidSDKVersion).append(SPLIT);
			} else if (JSON_SCAN_STANDARD.equalsIgnoreCase(keyWord)) {
				String standardString = null;
				TDtvTypeManager dtvTypeManager = TDtvTypeManager.getInstance(context);
				EnTCLDtvType dtvType = dtvTypeManager.getDtvType();
				// DVB-C, DVB-S, DVB-T and DVB-T2 all map to DVB, and CQAM to ATSC; an unlisted
				// type keeps the previous scanStandard, which may still be null.
				switch (dtvType) {
				case EN_TCL_DVBC:
				case EN_TCL_DVBS:
				case EN_TCL_DVBT:
				case EN_TCL_DVBT2:
					standardString = DVB;
					break;
				case EN_TCL_ISDB:
					standardString = ISDB;
					break;
				case EN_TCL_CQAM:
				case EN_TCL_ATSC:
					standardString = ATSC;
					break;
				case EN_TCL_DTMB:
					standardString = DTMB;
					break;
				default:
					Log.e(TAG, "can not match dtvType = " + dtvType);
					break;
				}

				if (standardString != null && !standardString.equals(scanStandard)) {
					scanStandard = standardString;
				}
				Log.d(TAG, "scanStandard = " + scanStandard);
				returnValue.append(scanStandard).append(SPLIT);
			}
		}
		// Drops the trailing "@"; a buffer of length 1 is left as is, and with no known keyword
		// the result is the empty string.
		if (returnValue != null && returnValue.length() > 1) {
			returnValue.deleteCharAt(returnValue.length() - 1);
		}
		Log.d(TAG, "returnValue = " + returnValue.toString());
		return returnValue.toString();
	}

	/**
	 * get a boolean value, should use this if need boolean 
	 * @param property
	 * @param defaultBoolean
	 * @return
	 */
	public boolean getBoolean(String property, boolean defaultBoolean) {
		// The default is passed as "true"/"false" text, so a missing key parses back to it; any
		// other value than TRUE or FALSE in any case, such as "1", also yields defaultBoolean.
		String value = getString(property, String.valueOf(defaultBoolean));
		boolean returnValue = defaultBoolean;
		if (value != null) {
			if (value.equalsIgnoreCase(VALUE_TRUE)) {
				returnValue = true;
			} else if (value.equalsIgnoreCase(VALUE_FALSE)) {
				returnValue = false;
			}
		}
		return returnValue;
	}

	/**
	 * check whether a feature is supported
	 * @param tag
	 * @param defaultValue
	 * @return
	 */
	public boolean isSurpport(String tag, boolean defaultValue) {
		Log.d(TAG, "isSurpport not SpecialConfiger tag = " + tag
				+ ",defaultValue = " + defaultValue);
		// Lookup runs on the prefixed key, e.g. tag "pip" gives "feature_pip".
		String key = FEATURE_PREFIX + tag;
		// A special-config refusal overrides every other source and returns false.
		if (!SpecialConfigerUtil.isSpecialConfigSurpport(this,key)) {
			Log.d(TAG, "isSurpport SpecialConfiger key = " + key
					+ " Special Config not surpport ");
			return false;
		}
		// Operator config comes before app config; an empty value at either level falls through to
		// the next, ending at the old config with defaultValue.
		String isSurpport = mOperatorConfig.getOperatorSurpport(key);
		Log.d(TAG, "isSurpport operatorSurpport key = " + key
				+ ",isSurpport : " + isSurpport);
		if (!TextUtils.isEmpty(isSurpport)) {
			return Utils.stringToBool(isSurpport);
		}

		isSurpport = mAppConfig.getAppSurpport(key);
		Log.d(TAG, "isSurpport appSurpport key = " + key + ",isSurpport :"
				+ isSurpport);
		if (!TextUtils.isEmpty(isSurpport)) {
			return Utils.stringToBool(isSurpport);
		}
		return SpecialConfigerUtil.getOldConfig(this, key, defaultValue);
	}

	/**
	 * get config from debug values, app json or model.ini
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public String getString(String key, String defaultValue) {
		Log.d(TAG, "getString key = " + key + ",defaultValue = " + defaultValue);
		// Overrides from setString win over every other source.
		String returnValue = debugMap.get(key);
		Log.d(TAG, "get from debug returnValue = " + returnValue);
		if (returnValue != null) {
			return returnValue;
		}

		// Values that fail the check against the "NULL" marker fall through to the next source.
		returnValue = getAppString(key, DEFAUT_VALUE_NULL);
		if (Utils.isValid(returnValue, DEFAUT_VALUE_NULL)) {
			Log.d(TAG, "getString  from appjson  returnValue = "
					+ returnValue);
			return returnValue;
		}

		returnValue = ProductConfiger.loadProducatConfig(key, DEFAUT_VALUE_NULL); 
		if (Utils.isValid(returnValue, DEFAUT_VALUE_NULL)) {
			// Only the demod support key is filtered; for other keys filtrateOut returns null and
			// the product value is kept.
			String value = filtrateOut(key, returnValue);
			if (value != null) {
				returnValue = value;
			}
			Log.d(TAG, "getString  from model.ini  returnValue = "
					+ returnValue);
			return returnValue;
		}
		Log.d(TAG, "get from default, key = " + key + ",defaultValue = " + defaultValue);
		return defaultValue;
	}

	/**
	 * get config from operator config
	 * @param key
	 * @return
	 */
	public HashMap<String,Object> getConfigMap(String key){
		return getOperatorConfig().getOperatorConfig(key);
	}

	/**
	 * get config list from app json
	 * @param key
	 * @return 
	 */
	public List<String> getStringList(String key) {
		Log.d(TAG, "getStringList key = " + key);
		List<String> resultList = new ArrayList<String>();
		// The list tested here is new and empty, so the result always comes from the app JSON
		// list.
		if (resultList == null || resultList.isEmpty()) {
			Log.d(TAG, "get from app json");
			resultList = getAppStringList(key);
		}
		return resultList;
	}


	private AppConfig getAppConfig() {
		return AppConfig.getInstance(this);
	}

	private OperatorConfig getOperatorConfig() {
		return OperatorConfig.getInstance(this);
	}

	public String getAppString(String key, String def) {
		return mAppConfig.getString(key, def);
	}

	public List<String> getAppStringList(String key) {
		return mAppConfig.getStringList(key);
	}

	/**
	 * Overrides set through setString and read first by getString; held in memory only.
	 */
	private HashMap<String, String> debugMap = new HashMap<String, String>();

	public void setString(String key, String value) {
		Log.d(TAG, "setString key = " + key + ",value = " + value);
		// Null values are ignored, so an existing override cannot be removed through this method.
		if (value == null) {
			Log.e(TAG, "value is null, do nothing!");
			return;
		}
		debugMap.put(key, value);
	}

	/**
	 * Removes from the demod support list each entry also named in FiltrateTunerMode, compared
	 * case-insensitively: "DVBT,DVBC,DVBS" with filter "dvbc" gives "DVBT,DVBS". Returns null for
	 * any other key, the value unchanged when no filter is set, and the empty string when every
	 * entry is removed.
	 */
	private String filtrateOut(String key, String value) {
		String result = null;
		if ("ro.sita.cfg.model.Drives.DEMOD.DEMOD_1.SUPPORT".equals(key)) {
			String filtrateValue = getString(
					"FiltrateTunerMode", DEFAUT_VALUE_NULL);
			Log.d(TAG, "filtrateValue = " + filtrateValue);
			if (null == filtrateValue || "".equals(filtrateValue)
					|| DEFAUT_VALUE_NULL.equals(filtrateValue)) {
				return value;
			}
			String[] values = value.split(",");
			String[] filtrateValues = filtrateValue.split(",");
			StringBuffer sb = new StringBuffer();
			for (String v : values) {
				boolean find = false;
				for (String f : filtrateValues) {
					if (v.equalsIgnoreCase(f)) {
						find = true;
						break;
					}
				}
				if (!find) {
					sb.append(v + ",");
				}
			}
			if (sb.length() > 1) {
				sb.deleteCharAt(sb.length() - 1);
			}
			result = sb.toString();
		}
		
		return result;
	}

}
