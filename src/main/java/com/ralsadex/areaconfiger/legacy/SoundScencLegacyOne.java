/*
 * Builds a quoted, comma-separated list of sound modes: "deskmode" is always present, and
 * "hangmode" is appended unless either old property reads FALSE in any letter case. For example,
 * mKey1 "true" and mKey2 "false" give "\"deskmode\""; both unset ("NULL") give
 * "\"deskmode\",\"hangmode\"".
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class SoundScencLegacyOne implements ILegacySupportOne {
    private final String TAG = SoundScencLegacyOne.class.getName();

    private String mKey1 = null;

    private String mKey2 = null;

    public SoundScencLegacyOne(String key1, String key2) {
        mKey1 = key1;
        mKey2 = key2;
    }

    public String getLegacyOneKeyValue() {
        StringBuffer sb = new StringBuffer();
        sb.append("\"deskmode\"");
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        if (value != null && value.equalsIgnoreCase("FALSE")) {
            return sb.toString();
        }

        value = ProductConfiger.getProperty(mKey2, "NULL");
        Log.d(TAG, "mKey2 = " + mKey2 + ",value = " + value);
        if (value != null && value.equalsIgnoreCase("FALSE")) {
            return sb.toString();
        }

        sb.append(",\"hangmode\"");

        return sb.toString();
    }
}
