package com.ralsadex.tvmanager;

import android.content.Context;
import android.os.SystemProperties;

/**
 * Stand-in for the TV middleware's function manager, a device's service: the STR suspend status
 * is the system property tv.stub.str_suspend_status, false where it is unset.
 */
public class TTvFunctionManager {
    private static final TTvFunctionManager INSTANCE = new TTvFunctionManager();

    public static TTvFunctionManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean strSuspendGetStatus() {
        return SystemProperties.getBoolean("tv.stub.str_suspend_status", false);
    }
}
