/*
 * Resolves the mixed-backlight flag from two old properties: a set first property is returned
 * unchanged; otherwise the second is read, and its TRUE or FALSE, in any letter case, becomes "1"
 * or "0".
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class MixAdjustBackLightLegacyOne implements ILegacySupportOne {
    private final String TAG = MixAdjustBackLightLegacyOne.class.getName();

    private String mKey1 = null;

    private String mKey2 = null;

    public MixAdjustBackLightLegacyOne(String key1, String key2) {
        mKey1 = key1;
        mKey2 = key2;
    }

    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        // An empty string from mKey1 counts as set and is returned, unlike the check on mKey2.
        if (value == null || value.equals("NULL")) {

        } else {
            return value;
        }

        value = ProductConfiger.getProperty(mKey2, "NULL");
        Log.d(TAG, "mKey2 = " + mKey2 + ",value = " + value);
        if (value == null || value.equals("NULL") || value.equals("")) {
            return value;
        }

        if (value.equalsIgnoreCase("TRUE")) {
            return "1";
        } else if (value.equalsIgnoreCase("FALSE")) {
            return "0";
        }

        return value;
    }
}
