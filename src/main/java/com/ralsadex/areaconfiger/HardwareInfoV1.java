/*
 * Answers hardware-feature queries for the first configuration format, combining several sources.
 * The constructor reads a hardware-support string and a client-type string once. Some answers are
 * substring tests on that hardware string; others read individual properties through
 * ProductConfiger, settings through the shared mAreaConfiger, or, for PVR, a status from
 * FactoryManager. isSupportPVR and isSupportCEC use the static mAreaConfiger and mContext, so they
 * depend on getInstance having run first.
 */
package com.ralsadex.areaconfiger;

import android.content.Context;
import android.util.Log;

import com.ralsadex.factory.FactoryManager;

public class HardwareInfoV1 extends HardwareInfo {
    private String TAG = HardwareInfoV1.class.getName();

    /**
     * Read once in the constructor; later changes to the property are not seen.
     */
    private String hardwareValue;
    private String clienttype;

    private final String HARDWAREKEY = "ro.sita.model.Apps.hardware_support";
    private final String CLIENTTYPEKEY = "ro.sita.model.CLENT_TYPE_INFO.CLENT_TYPE";
    private final String CECKEY = "ro.sita.model.MODEL_CHASSIS_NAME_CFG.SOC_CEC";
    private final String CECON = "ON";
    private final String CECOFF = "OFF";

    /**
     * Static and overwritten on every getInstance call; isSupportPVR passes the latest value to
     * FactoryManager.
     */
    private static Context mContext;


    /**
     * Created eagerly when the class initialises, so the properties are read at that moment,
     * before any Context is supplied.
     */
    private static HardwareInfoV1 ourInstance = new HardwareInfoV1();

    /**
     * Always returns the same instance, and refreshes the shared context and mAreaConfiger as a
     * side effect.
     */
    public static HardwareInfoV1 getInstance(Context context) {
        mContext = context;
        mAreaConfiger = AreaConfiger.getInstance(context);
        return ourInstance;
    }

    private HardwareInfoV1() {
        hardwareValue = ProductConfiger.getProperty(HARDWAREKEY, "NULL");
        clienttype = ProductConfiger.getProperty(CLIENTTYPEKEY, "NULL");

        Log.d(TAG, "hardwareValue = " + hardwareValue + ",clienttype = " + clienttype);
    }

    /**
     * @return true, support shadow led.
     * : false, not support
     */
    @Override
    public boolean isSupportShadowLed() {
        // Matching is case-sensitive: the hardware string must contain "SHADOWLED" exactly.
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
        // Defaults to supported. It is false only when a valid hardware string contains "no_eth".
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
        boolean result = false;

        // Read from area configuration, not from the hardware string.
        String value = mAreaConfiger.getString(PVR_ARECONFIGER_KEY, "NULL");

        // Uses an exact, case-sensitive match. "byPVRStatus" hands the decision to FactoryManager.
        if (PVRFACTURY.equals(value)) {
            result = FactoryManager.getInstance(mContext).doGetPVRStatus();
        } else {
            // "true" or "false" in any case is accepted; any other value keeps the false default.
            if ("TRUE".equalsIgnoreCase(value)) {
                result = true;
            } else if ("FALSE".equalsIgnoreCase(value)) {
                result = false;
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
        // An explicit "ON" or "OFF", in any case, decides the answer. Any other value, including
        // the "NULL" fallback, defaults to enabled except for client types whose second "-" field
        // is CN.
        String cec = mAreaConfiger.getString(CECKEY, "NULL");

        if (CECON.equalsIgnoreCase(cec)) {
            return true;
        } else if (CECOFF.equalsIgnoreCase(cec)) {
            return false;
        } else {
            if (isCN(clienttype)) {
                return false;
            }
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

        // Upper-cases the string first, so this match ignores case, unlike the shadow-LED and
        // far-field voice checks.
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
        // This query and the getBoolean-based ones below default to true when the property does
        // not supply a value.
        return ProductConfiger.getBoolean("ro.sita.model.Settings.KeyTone", true);
    }

    /**
     * @return true, support CI.
     * : false, not support
     */
    @Override
    public boolean isSupportCI() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.CIInfo", true);
    }

    /**
     * @return true, support Bluetooth.
     * : false, not support
     */
    @Override
    public boolean isSupportBluetooth() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.Bluetooth", true);
    }

    /**
     * @return true, support STR.
     * : false, not support
     */
    @Override
    public boolean isSupportSTR() {
        // The hardware string is not used here; only this power-on-mode property counts.
        boolean result = false;
        String key = "ro.sita.model.TCLPowerOnMode.str_suspend_support";
        String value = ProductConfiger.getProperty(key, "NULL");

        if (!Utils.isValid(value, "NULL")) {
            Log.e(TAG, "ERROR: can not get " + key + " = " + value);
            return result;
        }

        // Only "0" means unsupported, so any other valid value, such as "1" or "yes", returns
        // true.
        if ("0".equalsIgnoreCase(value)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    /**
     * @return true, support BreadLed.
     * : false, not support
     */
    @Override
    public boolean isSupportBreadLed() {
        return ProductConfiger.getBoolean("ro.sita.model.Settings.BreathLed", true);
    }

    /**
     * @return true, support Camera.
     * : false, not support
     */
    @Override
    public boolean isSupportCamera() {
        // This format has no source for camera, rotating-screen or 5G support, so each always
        // returns false.
        return false;
    }

    /**
     * @return true, support RoScreen.
     * : false, not support
     */
    @Override
    public boolean isSupportRoScreen() {
        return false;
    }

    /**
     * @return true, support 5G.
     * : false, not support
     */
    @Override
    public boolean isSupport5G() {
        return false;
    }
}
