/*
 * Translates the old 3D flag into a type name. A null, "NULL" or empty first property is returned
 * as read, and FALSE gives "NONE". TRUE defers to the second property, whose "0", "1" and "2"
 * become "NONE", "SG" and "PR", while any other value is returned unchanged.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class ThreeDLegacyOne implements ILegacySupportOne {
    private final String TAG = ThreeDLegacyOne.class.getName();

    private String mKey1 = null;

    private String mKey2 = null;

    public ThreeDLegacyOne(String key1, String key2) {
        mKey1 = key1;
        mKey2 = key2;
    }

    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        if (value == null || value.equals("NULL") || value.equals("")) {
            return value;
        }

        if (value.equalsIgnoreCase("TRUE")) {
            Log.d(TAG, "get value from other configer");

            String key2Value = ProductConfiger.getProperty(mKey2, "NULL");
            Log.d(TAG, "mKey2 = " + mKey2 + ",key2Value = " + key2Value);
            if (key2Value == null || key2Value.equals("NULL")
                || key2Value.equals("")) {
                // With the flag TRUE but no second property, the first property's own text, such
                // as "true", is returned.
                return value;
            }

            if (key2Value.equals("0")) {
                return "NONE";
            } else if (key2Value.equals("1")) {
                return "SG";
            } else if (key2Value.equals("2")) {
                return "PR";
            }

            return key2Value;
        } else if (value.equalsIgnoreCase("FALSE")) {
            return "NONE";
        }

        // A first value other than TRUE or FALSE is passed through without reading mKey2.
        return value;
    }
}
