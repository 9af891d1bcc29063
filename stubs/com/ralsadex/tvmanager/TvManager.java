package com.ralsadex.tvmanager;

import android.content.Context;
import android.os.SystemProperties;

/**
 * Stand-in for the TV middleware's manager, a device's service: its property store gives back the
 * system property under the very key asked.
 */
public class TvManager {
    private static final TvManager INSTANCE = new TvManager();
    private final Property property = new Property();

    public static TvManager getInstance(Context context) {
        return INSTANCE;
    }

    public Property getProperty() {
        return property;
    }

    public static class Property {
        public String get(String key, String def) {
            return SystemProperties.get(key, def);
        }
    }
}
