/*
 * Tests HardwareInfo when the version property is not "2", so getInstance is expected to give
 * HardwareInfoV1. setUp sets a comma-separated hardware string and a client type before the
 * instance is built. Most flags come from tokens in that string, and the other flags come from
 * separate properties: PVR through AreaConfiger or a status property, and CEC, the Settings
 * switches and STR through their own properties.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** Hardware flags when ro.sita.cfg.ver is not 2. */
@RunWith(RobolectricTestRunner.class)
public class HardwareInfoV1Test {
    private HardwareInfo info;

    @Before
    public void setUp() {
        // Listed tokens turn flags on, and "no_eth" turns Ethernet off. Camera is not listed and
        // is expected to be off.
        ShadowSystemProperties.override("ro.sita.model.Apps.hardware_support", "SHADOWLED,FFVoice,hama,no_eth");
        // The CEC test relies on this client type for its default of off.
        ShadowSystemProperties.override("ro.sita.model.CLENT_TYPE_INFO.CLENT_TYPE", "TV-cn-55");
        info = HardwareInfo.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void flagsComeFromTheHardwareString() {
        assertTrue(info instanceof HardwareInfoV1);
        assertTrue(info.isSupportShadowLed());
        assertTrue(info.isSupportFarFieldVoice());
        assertTrue(info.isSupportHama());
        assertFalse(info.isSupportEthernet());
        assertFalse(info.isSupportCamera());
    }

    @Test
    public void pvrFollowsAreaConfigerOrTheFactoryStatus() {
        // PVR is off by default. "True" turns it on, and "byPVRStatus" hands the decision to the
        // pvr_status property, which is unset at first.
        assertFalse(info.isSupportPVR());
        ShadowSystemProperties.override("Enable_pvr", "True");
        assertTrue(info.isSupportPVR());
        ShadowSystemProperties.override("Enable_pvr", "byPVRStatus");
        assertFalse(info.isSupportPVR());
        ShadowSystemProperties.override("tv.stub.pvr_status", "true");
        assertTrue(info.isSupportPVR());
    }

    @Test
    public void cecIsOffInChinaUnlessSetOn() {
        // CEC turns on only with "on", and "OFF" in capitals turns it off again, so the case of
        // the value does not matter.
        assertFalse(info.isSupportCEC());
        ShadowSystemProperties.override("ro.sita.model.MODEL_CHASSIS_NAME_CFG.SOC_CEC", "on");
        assertTrue(info.isSupportCEC());
        ShadowSystemProperties.override("ro.sita.model.MODEL_CHASSIS_NAME_CFG.SOC_CEC", "OFF");
        assertFalse(info.isSupportCEC());
    }

    @Test
    public void settingPropertiesDefaultOnAndStrNeedsANonZeroValue() {
        // KeyTone and CI default to on, while STR defaults to off.
        assertTrue(info.isSupportKeyTone());
        assertTrue(info.isSupportCI());
        assertFalse(info.isSupportSTR());
        ShadowSystemProperties.override("ro.sita.model.Settings.KeyTone", "false");
        ShadowSystemProperties.override("ro.sita.model.Settings.CIInfo", "FALSE");
        ShadowSystemProperties.override("ro.sita.model.Settings.Bluetooth", "false");
        ShadowSystemProperties.override("ro.sita.model.Settings.BreathLed", "false");
        ShadowSystemProperties.override("ro.sita.model.TCLPowerOnMode.str_suspend_support", "0");
        assertFalse(info.isSupportKeyTone());
        assertFalse(info.isSupportCI());
        assertFalse(info.isSupportBluetooth());
        assertFalse(info.isSupportBreadLed());
        // A STR value of "0" counts as off, and "1" turns it on.
        assertFalse(info.isSupportSTR());
        ShadowSystemProperties.override("ro.sita.model.TCLPowerOnMode.str_suspend_support", "1");
        assertTrue(info.isSupportSTR());
    }
}
