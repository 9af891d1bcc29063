/*
 * Tests ModelConfigV2, which getInstance is expected to return when the version property is "2".
 * setUp also sets the app JSON path before the instance is built. The tests check values read from
 * the new cfg keys, lists and flags taken from the app JSON, EDID values under tv.stub, and the
 * system-health check, which depends on whether an activity resolves in the package manager.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.ralsadex.areaconfiger.EnConfigValue.EnDimmingType;
import com.ralsadex.areaconfiger.EnConfigValue.EnLanguage;
import com.ralsadex.areaconfiger.EnConfigValue.EnManufacturerName;
import com.ralsadex.areaconfiger.EnConfigValue.EnSearchingSignalStyle;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemProperties;

/** Model config from the ro.sita.cfg keys, the app JSON and the TV services. */
@RunWith(RobolectricTestRunner.class)
public class ModelConfigV2Test {
    private ModelConfig config;

    private static void set(String key, String value) {
        ShadowSystemProperties.override(key, value);
    }

    @Before
    public void setUp() {
        set("ro.sita.cfg.ver", "2");
        set(AppConfig.APPJSONPAHKEY, "src/test/resources/config/app.json");
        config = ModelConfig.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsComeFromTheNewKeysAndTheAppJson() {
        assertTrue(config instanceof ModelConfigV2);
        set("ro.sita.cfg.model.Apps.SOURCE_SUPPORT", "{hdmi1:HDMI 1,atv:ATV}");
        List<Source> sources = config.getSourceList();
        assertEquals("HDMI 1", sources.get(0).getName());
        assertEquals(EnTCLInputSource.EN_TCL_HDMI1, sources.get(0).getValue());
        assertEquals(EnTCLInputSource.EN_TCL_ATV, sources.get(1).getValue());

        set("ro.sita.cfg.model.Drives.DEMOD.DEMOD_1.SUPPORT", "{dvb-t2,XYZ,DTMB}");
        // Tokens match regardless of case, and the unknown "XYZ" is dropped.
        assertEquals(Arrays.asList(EnTCLDtvType.EN_TCL_DVBT2, EnTCLDtvType.EN_TCL_DTMB), config.getTunerTypeList());
        // Languages and packages come from the app JSON, not from properties.
        assertEquals(Arrays.asList(EnLanguage.CHINESE, EnLanguage.ENGLISH_GB), config.getLanguageList());
        assertEquals(Arrays.asList("com.a", "com.b"), config.getPackageList());
    }

    @Test
    public void panelAndProductValues() {
        set("ro.sita.cfg.panels.DIMMING.TYPE", "micro_local");
        set("ro.sita.cfg.panels.PANEL_QUALITY", "2");
        set("ro.sita.cfg.model.Products.MANUFACTURER_NAME", "Thomson");
        set("ro.sita.cfg.panels.3D.TYPE", "NONE");
        set("ro.sita.cfg.backlight_parameter.MixAdjustBacklight.MIX_ADJUST_EN", "0");
        set("ro.sita.cfg.model.Drives.LIGHT_SENSOR.TYPE", "RIS");
        // "micro_local" maps to MICRO_LOCAL, 3D "NONE" means no 3D, and a mix enable value of "0"
        // means off. MEMC is expected to be on with no MEMC key set.
        assertEquals(EnDimmingType.MICRO_LOCAL, config.getDimmingType());
        assertEquals(2, config.getPanelQuality());
        assertEquals(EnManufacturerName.THOMSON, config.getManufacturerName());
        assertFalse(config.isSupport3D());
        assertFalse(config.isSupportMixedLight());
        assertTrue(config.isSupportMEMC());
        assertTrue(config.isSupportLightSensor());
    }

    @Test
    public void edidNeedsBothVersionBitsAndArcNeedsYes() {
        set("tv.stub.edid.EN_TCL_HDMI1", "3");
        set("tv.stub.edid.EN_TCL_HDMI2", "2");
        // "3" has both of the two low bits set and passes, while "2" has only one and fails. VGA
        // is not an HDMI port, so it fails.
        assertTrue(config.isSupportEDID(EnTCLInputSource.EN_TCL_HDMI1));
        assertFalse(config.isSupportEDID(EnTCLInputSource.EN_TCL_HDMI2));
        assertFalse(config.isSupportEDID(EnTCLInputSource.EN_TCL_VGA));
        set("ro.sita.cfg.edid.HDMI_1.ARC", "yes");
        set("ro.sita.cfg.edid.HDMI_2.ARC", "true");
        // Only "yes" turns ARC on, and "true" does not.
        assertTrue(config.isSupportHDMIARC(EnTCLInputSource.EN_TCL_HDMI1));
        assertFalse(config.isSupportHDMIARC(EnTCLInputSource.EN_TCL_HDMI2));
        assertFalse(config.isSupportHDMIARC(EnTCLInputSource.EN_TCL_AV1));
    }

    @Test
    public void appFlagsShutdownDialogAndSystemHealth() {
        // These flags come from the app JSON fixture.
        assertFalse(config.isSupportHangmode());
        assertTrue(config.isSupportStandbyMode());
        assertTrue(config.isSupportChildLock());
        assertFalse(config.isSupportHDR());
        assertFalse(config.isSupportOffScreenMusic());

        assertFalse(config.isShowShutdownDialog());
        set("tv.stub.str_suspend_status", "true");
        // The shutdown dialog follows the str_suspend_status property.
        assertTrue(config.isShowShutdownDialog());

        assertFalse(config.isSupportSystemHealth());
        // Registering the activity with the shadow package manager makes it resolvable, and that
        // turns system health on.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.ralsadex.tvhealthcheck", "com.ralsadex.tvhealthcheck.MainActivity"));
        assertTrue(config.isSupportSystemHealth());
    }

    @Test
    public void noSignalStandbySearchStyleAndCountryRegionReadTheAppJson() {
        // No-signal standby is read per source from the app JSON, so HDMI1 allows it and HDMI2
        // does not.
        assertTrue(config.isSupportNoSignalAutoStandBy(EnTCLInputSource.EN_TCL_DTV));
        assertTrue(config.isSupportNoSignalAutoStandBy(EnTCLInputSource.EN_TCL_AV1));
        assertTrue(config.isSupportNoSignalAutoStandBy(EnTCLInputSource.EN_TCL_HDMI1));
        assertFalse(config.isSupportNoSignalAutoStandBy(EnTCLInputSource.EN_TCL_HDMI2));
        assertEquals(EnSearchingSignalStyle.GRAY, config.getSearchingSignalStyle());
        assertFalse(config.isSupportCountryRegion());
        // A class that cannot be found makes hasClass return false.
        assertFalse(config.hasClass("com.example", "com.example.Missing"));
    }
}
