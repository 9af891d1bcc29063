/*
 * Tests ModelConfigV1, which getInstance is expected to return when the version is not "2" and no
 * app JSON is set. Its getters read the ro.sita.model properties that the set helper writes. Each
 * test checks one group: lists, enum and number parsing, per-port HDMI checks, feature defaults,
 * and the app-config getters that have no JSON to read.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralsadex.areaconfiger.EnConfigValue.EnDimmingType;
import com.ralsadex.areaconfiger.EnConfigValue.EnLanguage;
import com.ralsadex.areaconfiger.EnConfigValue.EnManufacturerName;
import com.ralsadex.areaconfiger.EnConfigValue.EnNoSingalPicType;
import com.ralsadex.areaconfiger.EnConfigValue.EnSearchingSignalStyle;
import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** Model config from the ro.sita.model properties, with no app JSON. */
@RunWith(RobolectricTestRunner.class)
public class ModelConfigV1Test {
    private ModelConfig config;

    private static void set(String key, String value) {
        // Prefixes every key, so the tests name only the part after "ro.sita.model.".
        ShadowSystemProperties.override("ro.sita.model." + key, value);
    }

    @Before
    public void setUp() {
        config = ModelConfig.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sourcesTunersAndPackagesAreParsedFromLists() {
        assertTrue(config instanceof ModelConfigV1);
        // With SourceName unset, the source list is empty.
        assertEquals(Collections.emptyList(), config.getSourceList());
        set("SourceManager.SourceName", "TV:dtv,HDMI 1:hdmi1,Box:scart");
        List<Source> sources = config.getSourceList();
        assertEquals("HDMI 1", sources.get(1).getName());
        // Pairs are written as name then value. An unknown value such as "scart" maps to
        // EN_TCL_NONE, and the list keeps the order of the string.
        assertEquals(Arrays.asList(EnTCLInputSource.EN_TCL_DTV, EnTCLInputSource.EN_TCL_HDMI1, EnTCLInputSource.EN_TCL_NONE),
                Arrays.asList(sources.get(0).getValue(), sources.get(1).getValue(), sources.get(2).getValue()));

        set("LiveTV.DTMB", "true");
        set("LiveTV.DVB-C", "TRUE");
        // The expected order, DVB-C then DTMB, is the reverse of the order the flags were set in,
        // so the set order does not decide the list order.
        assertEquals(Arrays.asList(EnTCLDtvType.EN_TCL_DVBC, EnTCLDtvType.EN_TCL_DTMB), config.getTunerTypeList());

        set("Settings.PackageList", "a,, b");
        // Empty entries are dropped, but leading spaces are kept.
        assertEquals(Arrays.asList("a", " b"), config.getPackageList());
    }

    @Test
    public void languagesFollowTheirSwitches() {
        // The language switch is on by default. english false drops ENGLISH_GB, and language false
        // empties the whole list.
        assertEquals(Arrays.asList(EnLanguage.CHINESE, EnLanguage.ENGLISH_GB, EnLanguage.TRADITIONAL_HK), config.getLanguageList());
        set("Settings.english", "false");
        assertEquals(Arrays.asList(EnLanguage.CHINESE, EnLanguage.TRADITIONAL_HK), config.getLanguageList());
        set("Settings.language", "false");
        assertEquals(Collections.emptyList(), config.getLanguageList());
    }

    @Test
    public void enumsAndNumbersFallBackOnMissingOrUnknownValues() {
        // The defaults are NONE, FLOWER, -1 and null while the properties are unset.
        assertEquals(EnDimmingType.NONE, config.getDimmingType());
        assertEquals(EnNoSingalPicType.FLOWER, config.getNoSignalPicType());
        assertEquals(-1, config.getPanelQuality());
        assertNull(config.getManufacturerName());
        set("panel.DIMMING_TYPE", "local");
        set("LiveTV.NO_SIGNAL_PIC", "2");
        set("panel.panel_quality", "3");
        set("MODEL_MANUFACTURER_NAME_CFG.MANUFACTURER_NAME", "rowa");
        // Values match the enums regardless of case, and "2" maps to AMAZED.
        assertEquals(EnDimmingType.LOCAL, config.getDimmingType());
        assertEquals(EnNoSingalPicType.AMAZED, config.getNoSignalPicType());
        assertEquals(3, config.getPanelQuality());
        assertEquals(EnManufacturerName.ROWA, config.getManufacturerName());
        set("panel.panel_quality", "high");
        set("MODEL_MANUFACTURER_NAME_CFG.MANUFACTURER_NAME", "acme");
        // A non-numeric quality goes back to -1, and an unknown manufacturer goes back to null.
        assertEquals(-1, config.getPanelQuality());
        assertNull(config.getManufacturerName());
    }

    @Test
    public void edidAndArcArePerHdmiPort() {
        set("Settings.EN_TCL_HDMI2_EDID_20", "false");
        // EDID defaults to on for HDMI ports, can be turned off per port, and is always off for
        // non-HDMI sources.
        assertTrue(config.isSupportEDID(EnTCLInputSource.EN_TCL_HDMI1));
        assertFalse(config.isSupportEDID(EnTCLInputSource.EN_TCL_HDMI2));
        assertFalse(config.isSupportEDID(EnTCLInputSource.EN_TCL_AV1));
        assertFalse(config.isSupportHDMIARC(EnTCLInputSource.EN_TCL_HDMI3));
        set("HDMI_ARC_CONFIG.HDMISupportARCPort", " 4 ");
        assertTrue(config.isSupportHDMIARC(EnTCLInputSource.EN_TCL_HDMI3));
        assertFalse(config.isSupportHDMIARC(EnTCLInputSource.EN_TCL_HDMI1));
    }

    @Test
    public void featureFlagsKeepTheirDefaultsUntilSet() {
        // 3D defaults to on, while standby mode, light sensor and WiFi direct default to off.
        assertTrue(config.isSupport3D());
        assertFalse(config.isSupportStandbyMode());
        assertFalse(config.isSupportLightSensor());
        assertFalse(config.isSupportWifiDirectConnect());
        set("Settings.3D", "false");
        set("Settings.enable_standby_mode", "true");
        set("LIGHT_SENSOR.LIGHT_SENSOR_MODEL", "RIS");
        assertFalse(config.isSupport3D());
        assertTrue(config.isSupportStandbyMode());
        assertTrue(config.isSupportLightSensor());
    }

    @Test
    public void appConfigGettersFallBackWithoutAppJson() {
        // With no app JSON, ATV is expected to allow no-signal standby and AV is not. The style
        // and the country region also take their fallbacks.
        assertTrue(config.isSupportNoSignalAutoStandBy(EnTCLInputSource.EN_TCL_ATV));
        assertFalse(config.isSupportNoSignalAutoStandBy(EnTCLInputSource.EN_TCL_AV1));
        assertEquals(EnSearchingSignalStyle.SNOWVIEW, config.getSearchingSignalStyle());
        assertTrue(config.isSupportCountryRegion());
    }
}
