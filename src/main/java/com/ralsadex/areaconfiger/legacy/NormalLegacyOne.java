/*
 * Returns the first key's property that is neither null, "NULL" nor empty, trying keys in
 * constructor order; if none qualifies, the last key's raw result is returned, and null when there
 * are no keys.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class NormalLegacyOne implements ILegacySupportOne {
    private final String TAG = NormalLegacyOne.class.getName();

    private String[] mKeys = null;

    public NormalLegacyOne(String... keys) {
        mKeys = keys;
    }

    public String getLegacyOneKeyValue() {
        String value = null;
        for (String key : mKeys) {
            value = ProductConfiger.getProperty(key, "NULL");
            Log.d(TAG, "key = " + key + ",value = " + value);
            if (value == null || value.equals("NULL") || value.equals("")) {
                continue;
            } else {
                return value;
            }
        }

        return value;
    }
}
