/*
 * Chooses and caches the hardware-feature reader for the device's configuration format, then
 * exposes it through one abstract API of isSupportX queries. getInstance reads "ro.sita.cfg.ver"
 * and picks HardwareInfoV2 when it equals AreaConfiger.VERSION_2, otherwise HardwareInfoV1. The
 * chosen subclass's getInstance also fills the shared static mAreaConfiger, which some subclass
 * queries read. Call getInstance before using any query.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.util.Log;

public abstract class HardwareInfo {
    private static String TAG = HardwareInfo.class.getName();

    /**
     * Volatile so the double-checked locking in getInstance publishes the chosen instance to other
     * threads.
     */
    private volatile static HardwareInfo hardwareInfo = null;

    /**
     * Shared by both subclasses and assigned in their getInstance methods, not here.
     */
    public static AreaConfiger mAreaConfiger;

    public static final String SHADOWLED = "SHADOWLED";
    public static final String NO_ETH = "no_eth";
    public static final String PVR = "PVR";
    public static final String PVR_ARECONFIGER_KEY = "Enable_pvr";
    public static final String PVRFACTURY = "byPVRStatus";
    public static final String FARFIELDVOICE = "FFVoice";
    /**
     * Stays false while the version property cannot be read, so each getInstance call re-reads it
     * and may switch subclass later.
     */
    private static boolean isVersionValid = false;


    public static HardwareInfo getInstance(Context context) {
        if (hardwareInfo == null || !isVersionValid) {
            synchronized (HardwareInfo.class) {
                if (hardwareInfo == null || !isVersionValid) {
                    // "NULL" is the fallback text, and the same text is passed to Utils.isValid
                    // below.
                    String version = ProductConfiger.getProperty("ro.sita.cfg.ver", "NULL");
                    Log.d(TAG, "get ro.sita.cfg.ver velue : " + version);
                    if (Utils.isValid(version, "NULL")) {
                        isVersionValid = true;
                    }
                    if (AreaConfiger.VERSION_2.equals(version)) {
                        hardwareInfo = HardwareInfoV2.getInstance(context);
                    } else {
                        hardwareInfo = HardwareInfoV1.getInstance(context);
                    }
                }
            }
        }

        return hardwareInfo;
    }

    public abstract boolean isSupportShadowLed();

    public abstract boolean isSupportEthernet();

    public abstract boolean isSupportPVR();

    public abstract boolean isSupportFarFieldVoice();

    public abstract boolean isSupportCEC();

    public abstract boolean isSupportHama();

    public abstract boolean isSupportKeyTone();

    public abstract boolean isSupportCI();

    public abstract boolean isSupportBluetooth();

    public abstract boolean isSupportSTR();

    public abstract boolean isSupportBreadLed();

    public abstract boolean isSupportCamera();

    public abstract boolean isSupportRoScreen();

    public abstract boolean isSupport5G();

    /**
     * Splits on "-" and checks the second field, ignoring case. For example, "X-cn-Y" returns
     * true, while "CN" alone has only one field and returns false.
     */
    public boolean isCN(String clienttype) {
        boolean result = false;

        if (!Utils.isValid(clienttype, "NULL")) {
            return result;
        }

        String[] info = clienttype.split("-");
        if (info != null && info.length >= 2) {
            String area = info[1];
            if ("CN".equalsIgnoreCase(area)) {
                result = true;
            }
        }
        return result;
    }
}
