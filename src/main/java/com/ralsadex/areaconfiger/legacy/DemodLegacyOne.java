/*
 * Builds a comma-separated list of supported demod entries from legacy properties. A braced list
 * in the mKey1 property takes priority and is returned without its braces. Otherwise, each mKey2
 * property set to TRUE contributes its own name, with the LIVETV_KEY prefix and one following
 * character cut off.
 */
package com.ralsadex.areaconfiger.legacy;

import android.util.Log;

import com.ralsadex.areaconfiger.ProductConfiger;

public class DemodLegacyOne implements ILegacySupportOne {
    private final String TAG = DemodLegacyOne.class.getName();
    private String mKey1 = null;
    private String mKey2[] = null;

    public DemodLegacyOne(String key1, String key2[]) {
        mKey1 = key1;
        mKey2 = key2;
    }

    @Override
    public String getLegacyOneKeyValue() {
        String value = ProductConfiger.getProperty(mKey1, "NULL");
        Log.d(TAG, "mKey1 = " + mKey1 + ",value = " + value);
        // "{}" fails the length check, so an empty braced list falls through to the per-key scan.
        if (value != null && value.equals("NULL") == false && value.equals("") == false
                && value.startsWith("{") && value.endsWith("}") && value.length() > 2) {
            return value.substring(1, value.length() - 1);
        }

        StringBuffer sb = new StringBuffer();
        for (String key : mKey2) {
            value = ProductConfiger.getProperty(key, "NULL");
            Log.d(TAG, "key = " + key + ", value = " + value);
            if (value.equalsIgnoreCase("TRUE") == true) {
                String subValue = key.substring(LIVETV_KEY.length() + 1);
                Log.d(TAG, "subValue = " + subValue);
                sb.append(subValue);
                sb.append(",");
            }
        }
        // Removes the trailing comma; when no key is TRUE the result is the empty string.
        if(sb.length() >  1) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }
}
