package com.ralsadex.tvmanager;

import android.content.Context;
import android.os.SystemProperties;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;

/**
 * Stand-in for the TV middleware's common manager, a device's service: a source's EDID support
 * mask (TTCLEdidVersionSupportMask bits) is the system property tv.stub.edid.SOURCE, such as
 * tv.stub.edid.EN_TCL_HDMI1, 0 where it is unset.
 */
public class TTvCommonManager {
    private static final TTvCommonManager INSTANCE = new TTvCommonManager();

    public static TTvCommonManager getInstance(Context context) {
        return INSTANCE;
    }

    public int getHdmiEdidSupport(EnTCLInputSource source) {
        return SystemProperties.getInt("tv.stub.edid." + source.name(), 0);
    }
}
