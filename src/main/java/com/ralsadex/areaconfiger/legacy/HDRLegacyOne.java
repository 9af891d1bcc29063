/*
 * Decides whether HDR demo content applies. It returns DEMO_PATH when the mKey1 property is TRUE
 * in any case, or when the mKey2 property contains "HDR"; otherwise it returns null.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class HDRLegacyOne implements ILegacySupportOne {
    private final String TAG = HDRLegacyOne.class.getName();
    private String mKey1 = null;
    private String mKey2 = null;
    private String DEMO_PATH = "/areconfig/hdr";

    public HDRLegacyOne(String key1, String key2) {
        mKey1 = key1;
        mKey2 = key2;
    }

    @Override
    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        if (value != null && value != "NULL" && value.equalsIgnoreCase("TRUE") == true){
            return DEMO_PATH;
        }
        value = ProductConfiger.getProperty(mKey2, "NULL");
        Log.d(TAG, "mKey2 = " + mKey2 + ",value = " + value);
        // contains is case-sensitive, so a value such as "hdr10" does not match.
        if (value != null && value.equalsIgnoreCase("NULL") == false && value.equals("") == false && value.contains("HDR")){
            return DEMO_PATH;
         }
        Log.d(TAG, "get default null");
        // Callers must handle null, which means neither property signals HDR.
        return null;
    }
}
