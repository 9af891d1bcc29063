/*
 * Reads product configuration values by key from the TvManager property store. loadProducatConfig
 * applies a fallback order: the property store first, then a legacy per-key table, then the
 * caller's default. getInstance stores the Context in a static field that the static getters pass
 * to TvManager.getInstance. Until getInstance has run, that context is null.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.util.Log;

import com.ralsadex.areaconfiger.legacy.ILegacySupportOne;
import com.ralsadex.tvmanager.TvManager;

public class ProductConfiger {

    private static String TAG = ProductConfiger.class.getName();

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ProductConfiger productConfiger = null;
    private static Context mContext = null;

    private ProductConfiger(Context context) {
        // Only the first context is kept. Later getInstance calls with a different context return
        // the existing instance and do not replace it.
        mContext = context;
    }

    public static ProductConfiger getInstance(Context context) {
        if (productConfiger == null) {
            synchronized (ProductConfiger.class) {
                if (productConfiger == null) {
                    productConfiger = new ProductConfiger(context);
                }
            }
        }
        return productConfiger;
    }

    /**
     * The default is passed to the property store's get. Callers here pass "NULL" so that
     * Utils.isValid can recognise a missing key.
     */
    public static String getProperty(String key, String defValue){
        Log.d(TAG, "begin getProperty key = " + key);
        TvManager tvManager =  TvManager.getInstance(mContext);
        String returnValue = tvManager.getProperty().get(key,defValue);
        Log.d(TAG, "end getProperty key = " + key + ",defValue = " + defValue + ",returnValue = " + returnValue);
        return returnValue;
    }

    private static String loadProducatConfigOld(String key,String defValue){
        Log.v(TAG, "loadProducatConfigOld()");
        String returnValue = defValue;
        // Keys absent from legacyOneKeyMap, or whose legacy value is null or empty, return
        // defValue unchanged.
        ILegacySupportOne legacyOneSupport = ILegacySupportOne.legacyOneKeyMap.get(key);
        if(null != legacyOneSupport)
        {
            String propertyValue = legacyOneSupport.getLegacyOneKeyValue();
            if(null != propertyValue && !"".equals(propertyValue))
            {
                returnValue = propertyValue;
            }
        }
        return returnValue;
    }

    public static String loadProducatConfig(String key,String defValue) {
        //get product from property
        String returnValue = getProperty(key, "NULL");
        // The order matters: a valid property always overrides the legacy table. For example, if
        // the property is missing and the legacy value is "55", the result is "55"; if both are
        // missing, the result is defValue.
        if(Utils.isValid(returnValue, "NULL")) {
            Log.d(TAG, "get from newest product property, key = " + key + ",returnValue = " + returnValue);
            return returnValue;
        }
        //get production from old static support
        returnValue = loadProducatConfigOld(key, "NULL");
        if (Utils.isValid(returnValue, "NULL") == true) {
            Log.d(TAG, "get from old product returnValue = " + returnValue);
            return returnValue;
        }
        //return the default
        Log.d(TAG, "get from default");
        return defValue;
    }

    public static boolean getBoolean(String key,boolean def)
    {
        boolean result = def;
        String value = getProperty(key ,"NULL");
        if(Utils.isValid(value,"NULL") == false) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        // Only TRUE or FALSE, in any case, override def. Text such as "yes" or "1" keeps the
        // default.
        if("TRUE".equalsIgnoreCase(value)) {
            result = true;
        } else if("FALSE".equalsIgnoreCase(value)) {
            result = false;
        }

        return result;
    }

}
