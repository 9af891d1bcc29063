/*
 * Tests how ProductConfiger.loadProducatConfig turns new cfg keys into values built from old model
 * properties. A new property, if set, wins. Otherwise an adapter builds the value from one or more
 * legacy keys. Overrides stay in place for the whole test method, so each later assertion also
 * sees every earlier set, and the order of the sets is part of what is tested.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** Product properties and the legacy adapters behind them. */
@RunWith(RobolectricTestRunner.class)
public class LegacyTest {
    private static void set(String key, String value) {
        ShadowSystemProperties.override(key, value);
    }

    private static String load(String key) {
        return ProductConfiger.loadProducatConfig(key, "def");
    }

    /**
     * The first value comes from the legacy key alone. Setting the new key then overrides it.
     */
    @Test
    public void productPropertyWinsOverLegacyKeyThenDefault() {
        set("ro.sita.model.MODEL_MANUFACTURER_NAME_CFG.MANUFACTURER_NAME", "RCA");
        assertEquals("RCA", load("ro.sita.cfg.model.Products.MANUFACTURER_NAME"));
        set("ro.sita.cfg.model.Products.MANUFACTURER_NAME", "TCL");
        assertEquals("TCL", load("ro.sita.cfg.model.Products.MANUFACTURER_NAME"));
        assertEquals("TCL", ProductConfiger.getProperty("ro.sita.cfg.model.Products.MANUFACTURER_NAME", "def"));
        assertEquals("def", load("ro.sita.cfg.unknown"));
        // With this key unset, getProperty returns the default.
        assertEquals("def", ProductConfiger.getProperty("ro.sita.model.Products.CLIENT_TYPE", "def"));
    }

    @Test
    public void productGetBooleanKeepsDefaultForOtherValues() {
        set("ro.sita.a", "TRUE");
        set("ro.sita.b", "false");
        set("ro.sita.c", "1");
        assertTrue(ProductConfiger.getBoolean("ro.sita.a", false));
        assertFalse(ProductConfiger.getBoolean("ro.sita.b", true));
        // "1" is neither true nor false, so the default true is kept.
        assertTrue(ProductConfiger.getBoolean("ro.sita.c", true));
        assertFalse(ProductConfiger.getBoolean("ro.sita.unset", false));
    }

    @Test
    public void appJsonPathFallsBackToTheLegacyKey() {
        set("ro.sita.model.Apps.APPJSON_PATH", "src/test/resources/config/app.json");
        AreaConfiger configer = AreaConfiger.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("\"AV\",\"HDMI1\"", configer.getString("ro.sita.cfg.app.sources", "def"));
    }

    @Test
    public void sourceSupport() {
        String key = "ro.sita.cfg.model.Apps.SOURCE_SUPPORT";
        // With no source properties, the result is "{}" rather than the default.
        assertEquals("{}", load(key));
        set("ro.sita.model.LiveTV.HDMI1", "true");
        set("ro.sita.model.LiveTV.TV", "TRUE");
        // Each LiveTV flag set to true, in any case, adds an entry whose name is also its value.
        assertEquals("{HDMI1:HDMI1,TV:TV}", load(key));
        set("ro.sita.model.LiveTV.inputSource", "TV:tv");
        set("ro.sita.model.SourceManager.SourceName", "{}");
        // inputSource comes back with each pair reversed, so "TV:tv" becomes "tv:TV". An empty
        // SourceName "{}" does not hide it.
        assertEquals("{tv:TV}", load(key));
        set("ro.sita.model.SourceManager.SourceName", "HDMI 1:hdmi1,AV:av");
        // A non-empty SourceName wins over inputSource, and its pairs are reversed too.
        assertEquals("{hdmi1:HDMI 1,av:AV}", load(key));
        set("ro.sita.model.Apps.source_support", "{1:HDMI1,2:TV}");
        // source_support wins over both, again with each pair reversed.
        assertEquals("{HDMI1:1,TV:2}", load(key));
    }

    @Test
    public void demod() {
        String key = "ro.sita.cfg.model.Drives.DEMOD.DEMOD_1.SUPPORT";
        assertEquals("def", load(key));
        set("ro.sita.model.LiveTV.DTMB", "true");
        set("ro.sita.model.LiveTV.DVB-T2", "TRUE");
        set("ro.sita.model.Apps.tuner_type", "{}");
        // An empty tuner_type "{}" falls through to the LiveTV flags, which are joined with
        // commas.
        assertEquals("DTMB,DVB-T2", load(key));
        set("ro.sita.model.Apps.tuner_type", "{DVB-C,DVB-S}");
        // A non-empty tuner_type wins, and its braces are stripped.
        assertEquals("DVB-C,DVB-S", load(key));
    }

    @Test
    public void hardwareSupport() {
        String key = "ro.sita.cfg.model.Apps.HARDWARE_SUPPORT";
        set("ro.sita.model.LiveTV.CI", "true");
        set("ro.sita.model.Settings.hama", "TRUE");
        set("ro.sita.model.MenuHelpKey.MenuHelpKey", "35");
        // The CI and hama switches become upper-case tokens. KEYTONE is added while KeyTone is
        // unset, and the numeric help-key value "35" is expected to become "keyboard:3".
        assertEquals("CI,HAMA,KEYTONE,keyboard:3", load(key));
        set("ro.sita.model.MenuHelpKey.MenuHelpKey", "keyboard:1(power)");
        set("ro.sita.model.Settings.KeyTone", "false");
        // A help-key value already written as "keyboard:…" passes through unchanged, and KeyTone
        // false drops KEYTONE.
        assertEquals("CI,HAMA,keyboard:1(power)", load(key));
        set("ro.sita.model.Apps.hardware_support", "{MHL,NFC}");
        // hardware_support replaces the tokens derived from the flags.
        assertEquals("MHL,NFC", load(key));
        set("ro.sita.model.Settings.KeyTone", "true");
        // KEYTONE is still appended after the hardware_support tokens when KeyTone is true.
        assertEquals("MHL,NFC,KEYTONE", load(key));
    }

    @Test
    public void normalTakesTheFirstSetKey() {
        String key = "ro.sita.cfg.model.Drives.MEMC.TYPE";
        assertEquals("def", load(key));
        set("ro.sita.model.Settings.memc", "true");
        assertEquals("true", load(key));
        set("ro.sita.model.MEMC.MEMC_MODEL", "MEMC_A");
        // Both MEMC keys are set, and MEMC_MODEL wins over the Settings switch.
        assertEquals("MEMC_A", load(key));
    }

    @Test
    public void dimmingThreeDAndMixedLightMapBooleans() {
        String dimming = "ro.sita.cfg.panels.DIMMING.TYPE";
        assertEquals("def", load(dimming));
        set("picture.ect_local_dimming", "false");
        // Local dimming set to false gives "NONE". The LocalDimming switch gives "LOCAL", and an
        // explicit DIMMING_TYPE wins over both.
        assertEquals("NONE", load(dimming));
        set("ro.sita.model.Settings.LocalDimming", "TRUE");
        assertEquals("LOCAL", load(dimming));
        set("ro.sita.model.panel.DIMMING_TYPE", "MICRO");
        assertEquals("MICRO", load(dimming));

        String threeD = "ro.sita.cfg.panels.3D.TYPE";
        set("ro.sita.model.Settings.3D", "false");
        assertEquals("NONE", load(threeD));
        set("ro.sita.model.Settings.3D", "true");
        // 3D false gives "NONE", and true passes through as "true". The 3D status values 1 and 2
        // then map to "SG" and "PR".
        assertEquals("true", load(threeD));
        set("ro.sita.model.TCL3DSet.TCL3DStatus", "1");
        assertEquals("SG", load(threeD));
        set("ro.sita.model.TCL3DSet.TCL3DStatus", "2");
        assertEquals("PR", load(threeD));

        String mixed = "ro.sita.cfg.backlight_parameter.MixAdjustBacklight.MIX_ADJUST_EN";
        set("ro.sita.model.Settings.MixedLight", "TRUE");
        // MixedLight TRUE gives "1" and false gives "0", and an explicit enable value such as "2"
        // passes through.
        assertEquals("1", load(mixed));
        set("ro.sita.model.Settings.MixedLight", "false");
        assertEquals("0", load(mixed));
        set("ro.sita.model.MIX_ADJUST_BACKLIGHT_CFG.MIX_ADJUST_BACKLIGHT_ENABLE", "2");
        assertEquals("2", load(mixed));
    }

    @Test
    public void lightSensorSoundSceneAndHdr() {
        String sensor = "ro.sita.cfg.model.Drives.LIGHT_SENSOR.TYPE";
        assertEquals("def", load(sensor));
        set("ro.sita.model.LIGHT_SENSOR.LIGHT_SENSOR_MODEL", "any");
        // Any sensor model value yields the same fixed type name.
        assertEquals("RIS_A3113NMV", load(sensor));

        String sound = "ro.sita.cfg.app.sound_scenc";
        // Both scenes are present by default, and setting hangmode to FALSE drops it.
        assertEquals("\"deskmode\",\"hangmode\"", load(sound));
        set("ro.sita.model.Settings.hangmode", "FALSE");
        assertEquals("\"deskmode\"", load(sound));

        String hdr = "ro.sita.cfg.panels.HDR_PATH";
        assertEquals("def", load(hdr));
        set("ro.sita.model.Apps.hardware_support", "{HDR,CI}");
        // The HDR token in hardware_support makes the HDR path key return its path.
        assertEquals("/areconfig/hdr", load(hdr));
        assertEquals("def", load("ro.sita.cfg.app.pictrue_preset_hdr"));
    }
}
