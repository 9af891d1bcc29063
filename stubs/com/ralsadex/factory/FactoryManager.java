package com.ralsadex.factory;

import android.content.Context;
import android.os.SystemProperties;

/**
 * Stand-in for the device's factory manager: the PVR status is the system property
 * tv.stub.pvr_status, false where it is unset.
 */
public class FactoryManager {
    private static final FactoryManager INSTANCE = new FactoryManager();

    public static FactoryManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean doGetPVRStatus() {
        return SystemProperties.getBoolean("tv.stub.pvr_status", false);
    }
}
