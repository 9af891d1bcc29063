/*
 * Tests HardwareInfo when the version property is "2", so getInstance is expected to give
 * HardwareInfoV2. Every flag is read from the tokens of the new HARDWARE_SUPPORT key. A flag is on
 * only if its token is listed, and "no_eth" turns Ethernet off.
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

/** Hardware flags when ro.sita.cfg.ver is 2. */
@RunWith(RobolectricTestRunner.class)
public class HardwareInfoV2Test {
    private HardwareInfo info;

    @Before
    public void setUp() {
        ShadowSystemProperties.override("ro.sita.cfg.ver", "2");
        // The version must be set before getInstance, because it decides which class is created.
        ShadowSystemProperties.override("ro.sita.cfg.model.Apps.HARDWARE_SUPPORT", "PVR,KeyTone,Bluetooth,Camera,5G,no_eth");
        info = HardwareInfo.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void flagsComeFromHardwareSupportTokens() {
        assertTrue(info instanceof HardwareInfoV2);
        assertTrue(info.isSupportPVR());
        assertTrue(info.isSupportKeyTone());
        assertTrue(info.isSupportBluetooth());
        assertTrue(info.isSupportCamera());
        assertTrue(info.isSupport5G());
        assertFalse(info.isSupportEthernet());
        // CI is on by default in V1, but here it is off because its token is not listed.
        assertFalse(info.isSupportCI());
        assertFalse(info.isSupportSTR());
        assertFalse(info.isSupportBreadLed());
        assertFalse(info.isSupportRoScreen());
        assertFalse(info.isSupportShadowLed());
        assertFalse(info.isSupportHama());
    }

    @Test
    public void cecIsOnUnlessSetOff() {
        // CEC is on by default here, the opposite of V1, and only "off" turns it off.
        assertTrue(info.isSupportCEC());
        ShadowSystemProperties.override("ro.sita.cfg.model.MODEL_CHASSIS_NAME_CFG.SOC_CEC", "off");
        assertFalse(info.isSupportCEC());
    }
}
