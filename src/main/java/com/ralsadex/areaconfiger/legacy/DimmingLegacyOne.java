/*
 * Resolves a dimming mode from three legacy properties in priority order. A non-empty mKey1 value
 * is returned as is. Otherwise mKey2 and then mKey3 are read as booleans, where TRUE gives "LOCAL"
 * and FALSE gives "NONE", both compared without regard to case.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class DimmingLegacyOne implements ILegacySupportOne {
    private final String TAG = DimmingLegacyOne.class.getName();
    private String mKey1 = null;
    private String mKey2 = null;
    private String mKey3 = null;

    public DimmingLegacyOne(String key1,String key2, String key3) {
        mKey1 = key1;
        mKey2 = key2;
        mKey3 = key3;
    }

    @Override
    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        if (value != null && value.equals("NULL") == false && value.equals("") == false) {
            return value;
        }
        
        value = ProductConfiger.getProperty(mKey2, "NULL");
        Log.d(TAG, "mKey2 = " + mKey2 + ",value = " + value);
        // A value that is neither TRUE nor FALSE is ignored here, and the next key is tried.
        if (value != null && value.equals("NULL") == false && value.equals("") == false) {
            if(value.equalsIgnoreCase("TRUE"))
                return "LOCAL";
            else if(value.equalsIgnoreCase("FALSE"))
                return "NONE";
        }

        value = ProductConfiger.getProperty(mKey3, "NULL");
        Log.d(TAG, "mKey3 = " + mKey3 + ",value = " + value);
        if (value != null && value.equals("NULL") == false && value.equals("") == false) {
            if(value.equalsIgnoreCase("TRUE"))
                return "LOCAL";
            else if(value.equalsIgnoreCase("FALSE"))
                return "NONE";
        }

        // If no rule matched, this returns mKey3's raw value: either an unrecognised text or the
        // literal "NULL" default when the property is absent.
        return value;
    }
}
