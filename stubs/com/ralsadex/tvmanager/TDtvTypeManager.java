package com.ralsadex.tvmanager;

import android.content.Context;
import android.os.SystemProperties;

import com.ralsadex.tvmanager.vo.EnTCLDtvType;

/**
 * Stand-in for the TV middleware's DTV type manager, a device's service: the DTV type is the
 * constant named by the system property tv.stub.dtv_type, EN_TCL_DVBT where it is unset.
 */
public class TDtvTypeManager {
    private static final TDtvTypeManager INSTANCE = new TDtvTypeManager();

    public static TDtvTypeManager getInstance(Context context) {
        return INSTANCE;
    }

    public EnTCLDtvType getDtvType() {
        return EnTCLDtvType.valueOf(SystemProperties.get("tv.stub.dtv_type", "EN_TCL_DVBT"));
    }
}
