/*
 * Maps the old light-sensor property to a value: null, "NULL" or empty is passed back as read, and
 * any other value yields the fixed string at the end.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class LightSensorTypeLegacyOne implements ILegacySupportOne {
    private final String TAG = LightSensorTypeLegacyOne.class.getName();

    private String mKey = null;

    public LightSensorTypeLegacyOne(String key) {
        mKey = key;
    }

    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey, "NULL");
        Log.d(TAG, "mKey = " + mKey + ",value = " + value);
        if (value == null || value.equals("NULL") || value.equals("")) {
            return value;
        }

        return "RIS_A3113NMV";
    }
}
