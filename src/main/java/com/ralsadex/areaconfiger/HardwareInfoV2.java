/*
 * Answers hardware-feature queries for the second configuration format, mainly by substring tests
 * on one hardware-support string that the constructor reads once. Only isSupportCEC reads the
 * shared mAreaConfiger, which getInstance sets, so getInstance must run before that query. The
 * checks differ in two ways. Shadow LED, Ethernet, PVR and far-field voice match case-sensitively;
 * the rest upper-case the string first. When the string is invalid, key tone, CI, Bluetooth,
 * breathing LED and Ethernet default to supported; the other queries default to unsupported.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.util.Log;

public class HardwareInfoV2 extends HardwareInfo {
    private String TAG = HardwareInfoV2.class.getName();

    /**
     * Read once at construction and reused by every query.
     */
    private String hardwareValue;

    private final String HARDWAREKEY = "ro.sita.cfg.model.Apps.HARDWARE_SUPPORT";
    private final String CECKEY = "ro.sita.cfg.model.MODEL_CHASSIS_NAME_CFG.SOC_CEC";
    private final String CECON = "ON";
    private final String CECOFF = "OFF";


    /**
     * Created eagerly when the class initialises, which triggers the property read.
     */
    private static HardwareInfoV2 ourInstance = new HardwareInfoV2();

    /**
     * Unlike HardwareInfoV1, this does not keep the context; it only refreshes the shared
     * mAreaConfiger.
     */
    public static HardwareInfoV2 getInstance(Context context) {
        mAreaConfiger = AreaConfiger.getInstance(context);
        return ourInstance;
    }

    private HardwareInfoV2() {
        hardwareValue = ProductConfiger.getProperty(HARDWAREKEY, "NULL");
        Log.d(TAG, "hardwareValue = " + hardwareValue);
    }

    /**
     * @return true, support shadow led.
     * : false, not support
     */
    @Override
    public boolean isSupportShadowLed() {
        boolean result = false;

        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.contains(SHADOWLED)) {
                result = true;
            }
        }

        Log.d(TAG, "isSupportShadowLed result = " + result);

        return result;
    }

    /**
     * @return true, support Ethernet.
     * : false, not support
     */
    @Override
    public boolean isSupportEthernet() {
        // Starts as supported, and only a "no_eth" entry in a valid hardware string turns it off.
        boolean result = true;

        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.contains(NO_ETH)) {
                result = false;
            }
        }

        Log.d(TAG, "isSupportEthernet result = " + result);

        return result;
    }

    /**
     * @return true, support PVR.
     * : false, not support
     */
    @Override
    public boolean isSupportPVR() {
        // Unlike HardwareInfoV1, this format takes PVR support only from a case-sensitive "PVR"
        // substring in the hardware string.
        boolean result = false;

        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.contains(PVR)) {
                result = true;
            }
        }

        Log.d(TAG, "isSupportPVR result = " + result);

        return result;
    }

    /**
     * @return true, support FFVoice.
     * : false, not support
     */
    @Override
    public boolean isSupportFarFieldVoice() {
        boolean result = false;

        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.contains(FARFIELDVOICE)) {
                result = true;
            }
        }

        Log.d(TAG, "isSupportFarFieldVoice result = " + result);

        return result;
    }

    /**
     * @return true, support CEC.
     * : false, not support
     */
    @Override
    public boolean isSupportCEC() {
        // "ON" and "OFF" are matched ignoring case. Every other value, including the "NULL"
        // fallback, counts as supported; this format does not check the region.
        String cec = mAreaConfiger.getString(CECKEY, "NULL");

        if (CECON.equalsIgnoreCase(cec)) {
            return true;
        } else if (CECOFF.equalsIgnoreCase(cec)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return true, support HAMA.
     * : false, not support
     */
    @Override
    public boolean isSupportHama() {
        boolean result = false;

        if (!Utils.isValid(hardwareValue, "NULL")) {
            return result;
        }

        // Case-insensitive, so "hama" or "Hama" in the hardware string also matches.
        if (hardwareValue.toUpperCase().contains("HAMA")) {
            result = true;
        }

        return result;
    }

    /**
     * @return true, support KeyTone.
     * : false, not support
     */
    @Override
    public boolean isSupportKeyTone() {
        // If the string is unreadable, the feature is assumed present. If it is readable, the
        // feature must be listed; for example, "PVR,CI" without "KEYTONE" returns false.
        boolean result = true;

        if (!Utils.isValid(hardwareValue, "NULL")) {
            return result;
        }

        if (hardwareValue.toUpperCase().contains("KEYTONE")) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * @return true, support CI.
     * : false, not support
     */
    @Override
    public boolean isSupportCI() {
        // Same rule as key tone. The test is a plain substring check, so any text containing "CI"
        // after upper-casing counts.
        boolean result = true;

        if (!Utils.isValid(hardwareValue, "NULL")) {
            return result;
        }
        if (hardwareValue.toUpperCase().contains("CI")) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * @return true, support Bluetooth.
     * : false, not support
     */
    @Override
    public boolean isSupportBluetooth() {
        // Same rule as key tone, applied to "BLUETOOTH".
        boolean result = true;

        if (!Utils.isValid(hardwareValue, "NULL")) {
            return result;
        }

        if (hardwareValue.toUpperCase().contains("BLUETOOTH")) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * @return true, support STR.
     * : false, not support
     */
    @Override
    public boolean isSupportSTR() {
        // Defaults to false when the string is unreadable, unlike the preceding checks.
        boolean result = false;

        if (!Utils.isValid(hardwareValue, "NULL")) {
            return result;
        }

        if (hardwareValue.toUpperCase().contains("STR")) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * @return true, support BreadLed.
     * : false, not support
     */
    @Override
    public boolean isSupportBreadLed() {
        // Looks for "BREATHLED" and defaults to true when the string is unreadable.
        boolean result = true;

        if (!Utils.isValid(hardwareValue, "NULL")) {
            return result;
        }

        if (hardwareValue.toUpperCase().contains("BREATHLED")) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * @return true, support Camera.
     * : false, not support
     */
    @Override
    public boolean isSupportCamera() {
        // Camera, rotating-screen and 5G checks all require a valid string containing their token,
        // ignoring case; otherwise they return false.
        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.toUpperCase().contains("CAMERA")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true, support RoScreen.
     * : false, not support
     */
    @Override
    public boolean isSupportRoScreen() {
        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.toUpperCase().contains("ROSCREEN")) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return true, support 5G.
     * : false, not support
     */
    @Override
    public boolean isSupport5G() {
        if (Utils.isValid(hardwareValue, "NULL")) {
            if (hardwareValue.toUpperCase().contains("5G")) {
                return true;
            }
        }
        return false;
    }
}
