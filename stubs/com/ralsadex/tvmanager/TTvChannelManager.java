package com.ralsadex.tvmanager;

import android.content.Context;
import android.os.SystemProperties;

/**
 * Stand-in for the TV middleware's channel manager, a device's service: the system country is the
 * system property tv.stub.country.
 */
public class TTvChannelManager {
    private static final TTvChannelManager INSTANCE = new TTvChannelManager();

    public static TTvChannelManager getInstance(Context context) {
        return INSTANCE;
    }

    public String getSystemCountry() {
        return SystemProperties.get("tv.stub.country");
    }
}
