package com.ralsadex.deviceinfo;

import android.os.SystemProperties;

/**
 * Stand-in for the device's info service: the project id, client type and software version are
 * the system properties tv.stub.project_id, tv.stub.client_type and tv.stub.software_version.
 */
public class TDeviceInfo {
    private static final TDeviceInfo INSTANCE = new TDeviceInfo();

    public static TDeviceInfo getInstance() {
        return INSTANCE;
    }

    public int getProjectID() {
        return SystemProperties.getInt("tv.stub.project_id", 0);
    }

    public String getClientType(int projectId) {
        return SystemProperties.get("tv.stub.client_type");
    }

    public String getSoftwareVersion() {
        return SystemProperties.get("tv.stub.software_version");
    }
}
