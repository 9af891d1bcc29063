/*
 * Loads an app-level JSON configuration once, when the singleton is built: a product property
 * gives the file path, and the file is read and parsed into appJsonObject. Lookups are then
 * delegated to the AreaConfiger passed to getInstance, so getInstance must be called before any
 * getter. getString strips a dotted prefix from the key and falls back to a default.
 * getAppSurpport and getStringList pass the key unchanged.
 */
package com.ralsadex.areaconfiger;

import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责提供客户化的应用的定制化参数.
 */

public class AppConfig {

    private static String TAG = AppConfig.class.getName();
    /**
     * Built eagerly at class load, so the file is read only once per process.
     */
    private static AppConfig ourInstance = new AppConfig();

    public final String APPJSONKEYPRE = "ro.sita.cfg.app";
    public static final String APPJSONPAHKEY = "ro.sita.cfg.model.Apps.USER";

    private JSONObject appJsonObject;

    /**
     * Static and overwritten by every getInstance call, so the latest caller's AreaConfiger serves
     * all lookups.
     */
    public static AreaConfiger mAreaConfiger;

    public static AppConfig getInstance(AreaConfiger areaConfiger) {
        mAreaConfiger = areaConfiger;
        return ourInstance;
    }

    private AppConfig() {

        String appJsonPath = ProductConfiger.loadProducatConfig(APPJSONPAHKEY,"NULL");

        Log.d(TAG, "appJsonPath = " + appJsonPath);

        String appJsonStr = Utils.readConfigFile(appJsonPath);

        appJsonObject = Utils.parseFileToJsonObject(appJsonStr);
    }

    public String getAppSurpport(String key) {
        Log.d(TAG, "getAppSurpport key = " + key);
        // Asking for the path key itself is refused, as is any lookup when parsing gave no object.
        if(appJsonObject != null && !APPJSONPAHKEY.equals(key)) {
            return mAreaConfiger.loadJsonConfig(appJsonObject,key);
        } else {
            Log.e(TAG, "getAppSurpport ERROR: appJsonObject = " + appJsonObject);
            return null;
        }
    }

    public String getString(String key, String def) {

        if(appJsonObject != null && !APPJSONPAHKEY.equals(key)) {
            String returnValue = mAreaConfiger.loadJsonConfig(appJsonObject,getAppJsonKey(key));

            if(returnValue != null) {
                Log.d(TAG, "get from app json returnValue = " + returnValue);
                return returnValue;
            } else {

                Log.d(TAG, "get from default, key = " + key + ",def = " +def);
                return def;
            }
        } else {
            Log.e(TAG, "ERROR: appJsonObject = " + appJsonObject + ",key = " + key);
            return def;
        }
    }

    public List<String> getStringList(String key) {
        List<String> resultList = new ArrayList<>();
        // On refusal the caller gets a new empty list, not null.
        if(appJsonObject != null && !APPJSONPAHKEY.equals(key)) {
            resultList = mAreaConfiger.loadJsonConfigList(appJsonObject, key);
            return resultList;

        } else  {
            Log.e(TAG, "ERROR: appJsonObject = " + appJsonObject  + ",key = " + key);
            return resultList;
        }
    }

    private String getAppJsonKey(String key){
        String result = key;

        if(! Utils.isValid(key,"NULL")){
            Log.w(TAG,"getAppJsonKey() key = " + key + ", is no Valid");
            return result;
        }

        int index = key.indexOf(APPJSONKEYPRE);
        if(index != -1) {
            //1表示点号为间隔符的占一位
            Log.d(TAG, "getAppJsonKey() index = " + index + ",length = "
                    + key.length());
            // The prefix may match anywhere in the key; everything before it is dropped too. For
            // example, "ro.sita.cfg.app.browser" gives index 0 and start 0+15+1=16, yielding
            // "browser".
            result = key.substring((index + APPJSONKEYPRE.length()+1),key.length());
        }
        return result;
    }




}
