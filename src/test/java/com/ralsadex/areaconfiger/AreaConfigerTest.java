/*
 * Tests AreaConfiger lookups against the test JSON files and overridden system properties. setUp
 * points both JSON paths at the config fixtures and sets the device identity, such as country FR,
 * before getInstance, so every test starts from the same device. The tests then change single
 * properties and check the resolution order of getString, the filtering of demod modes, the
 * pattern matching in the app JSON, list and boolean parsing, feature checks and the flattening of
 * operator entries.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** String, device-matched, boolean, feature and operator lookups. */
@RunWith(RobolectricTestRunner.class)
public class AreaConfigerTest {
    /**
     * This demod key is the only one whose value the configer is expected to filter. The last case
     * of the demod test checks that other keys are left alone.
     */
    private static final String DEMOD = "ro.sita.cfg.model.Drives.DEMOD.DEMOD_1.SUPPORT";
    private AreaConfiger configer;

    @Before
    public void setUp() {
        ShadowSystemProperties.override(AppConfig.APPJSONPAHKEY, "src/test/resources/config/app.json");
        ShadowSystemProperties.override(OperatorConfig.OPERATOR_JSON_PATH_KEY, "src/test/resources/config/operator.json");
        ShadowSystemProperties.override("tv.stub.client_type", "TV-EU-65");
        ShadowSystemProperties.override("tv.stub.country", "FR");
        ShadowSystemProperties.override("tv.stub.software_version", "v8-t65-lf1234");
        ShadowSystemProperties.override("ro.sita.cfg.model.Products.MANUFACTURER_NAME", "Rowa");
        // Created after every override, so the instance sees the test's paths and device values.
        configer = AreaConfiger.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getStringTakesDebugThenAppJsonThenPropertyThenLegacyThenDefault() {
        ShadowSystemProperties.override("ro.sita.cfg.app.greeting", "from property");
        ShadowSystemProperties.override("ro.sita.cfg.app.volume", "12");
        ShadowSystemProperties.override("ro.sita.model.COMMON.VIDEO_MUTE_COLOR", "blue");
        // A value set through setString is expected to win over every other source.
        configer.setString("ro.sita.cfg.app.debugged", "debug");
        // Setting null is expected to give the caller's default, as the last assertion shows.
        configer.setString("ro.sita.cfg.app.nulled", null);

        assertEquals("debug", configer.getString("ro.sita.cfg.app.debugged", "def"));
        // The greeting is set both as a property and in the app JSON, and the JSON value "bonjour"
        // wins over "from property".
        assertEquals("bonjour", configer.getString("ro.sita.cfg.app.greeting", "def"));
        assertEquals("12", configer.getString("ro.sita.cfg.app.volume", "def"));
        // The value sits only under the old COMMON property, so this lookup expects the new
        // cfg.model key to reach the legacy key.
        assertEquals("blue", configer.getString("ro.sita.cfg.model.VIDEO_MUTE_COLOR", "def"));
        assertEquals("def", configer.getString("ro.sita.cfg.app.nulled", "def"));
    }

    @Test
    public void demodModesNamedByFiltrateTunerModeAreDropped() {
        ShadowSystemProperties.override(DEMOD, "DVB-T,DVB-C,DVB-S");
        // Only DVB-C is removed, and the remaining modes keep their order.
        assertEquals("DVB-T,DVB-S", configer.getString(DEMOD, "def"));
        ShadowSystemProperties.override(DEMOD, "DVB-C");
        // Removing the only mode gives an empty string, not the default.
        assertEquals("", configer.getString(DEMOD, "def"));
        ShadowSystemProperties.override("ro.sita.cfg.other", "DVB-C");
        assertEquals("DVB-C", configer.getString("ro.sita.cfg.other", "def"));
    }

    @Test
    public void patternsMatchAreaCountryProductVersionSdkAndScanStandard() {
        // getAppString takes both the full property key and the short name used in the next
        // lookups.
        assertEquals("bonjour", configer.getAppString("ro.sita.cfg.app.greeting", "def"));
        ShadowSystemProperties.override("tv.stub.country", "FI");
        assertEquals("salut", configer.getAppString("greeting", "def"));
        ShadowSystemProperties.override("tv.stub.country", "IT");
        assertEquals("hello", configer.getAppString("greeting", "def"));
        // With country IT, this entry is expected to match the other device values fixed in setUp.
        assertEquals("matched", configer.getAppString("device", "def"));

        // Each row pairs a dtv_type value with the scan value that the app JSON is expected to
        // return for it.
        String[][] standards = {{"EN_TCL_DVBT2", "dvb"}, {"EN_TCL_ISDB", "isdb"}, {"EN_TCL_CQAM", "atsc"}, {"EN_TCL_DTMB", "dtmb"}};
        for (String[] standard : standards) {
            ShadowSystemProperties.override("tv.stub.dtv_type", standard[0]);
            assertEquals(standard[1], configer.getAppString("scan", "def"));
        }
    }

    @Test
    public void loadJsonConfigHandlesArraysNullDefaultsMissingKeysAndBrokenEntries() throws Exception {
        // A JSON array comes back as its raw element text, quotes included, joined by commas.
        assertEquals("\"AV\",\"HDMI1\"", configer.getAppString("sources", "def"));
        JSONObject json = new JSONObject("{\"k\": {\"default\": \"NULL\", \"matches\": \"country\", \"patterns\": []}}");
        // An entry whose default is "NULL" and that has no patterns gives null rather than the
        // marker string.
        assertNull(configer.loadJsonConfig(json, "k"));
        assertNull(configer.loadJsonConfig(json, "missing"));
        assertNull(configer.loadJsonConfig(null, "k"));
        // A malformed entry still yields its value "kept" instead of failing the lookup.
        assertEquals("kept", configer.getAppString("broken", "def"));
        assertEquals("def", configer.getAppString("missing", "def"));
    }

    @Test
    public void stringListsTakeTheMatchingPatternOrTheDefault() {
        // In FR, "channels" matches a pattern with two items, and in IT it falls back to the
        // one-item default.
        assertEquals(Arrays.asList("news", "cinema"), configer.getStringList("channels"));
        assertEquals(Arrays.asList("AV", "HDMI1"), configer.getAppStringList("sources"));
        assertEquals(Arrays.asList("news"), configer.getStringList("single"));
        ShadowSystemProperties.override("tv.stub.country", "IT");
        assertEquals(Arrays.asList("news"), configer.getStringList("channels"));
        // A missing key gives an empty list, not null.
        assertEquals(Collections.emptyList(), configer.getStringList("missing"));
    }

    @Test
    public void getBooleanReadsTrueAndFalseInAnyCase() {
        ShadowSystemProperties.override("ro.sita.cfg.a", "True");
        ShadowSystemProperties.override("ro.sita.cfg.b", "fALSE");
        ShadowSystemProperties.override("ro.sita.cfg.c", "maybe");
        assertTrue(configer.getBoolean("ro.sita.cfg.a", false));
        assertFalse(configer.getBoolean("ro.sita.cfg.b", true));
        // "maybe" is neither true nor false, so the default true is kept.
        assertTrue(configer.getBoolean("ro.sita.cfg.c", true));
        assertFalse(configer.getBoolean("ro.sita.cfg.unset", false));
    }

    @Test
    public void isSurpportChecksConditionsThenOperatorThenAppThenOldConfig() {
        assertTrue(configer.isSurpport("record", false));
        assertTrue(configer.isSurpport("pip", false));
        assertTrue(configer.isSurpport("key_tone", false));
        ShadowSystemProperties.override("ro.sita.model.Settings.KeyTone", "false");
        // Once this property is false, it overrides the caller's default of true.
        assertFalse(configer.isSurpport("key_tone", true));
        ShadowSystemProperties.override("ro.sita.model.Settings.ShowShutdownDialog", "false");
        assertFalse(configer.isSurpport("shutoff_dialog", true));

        // With no property set, this feature is expected to be off even though the default passed
        // in is true.
        assertFalse(configer.isSurpport("standby_mode", true));
        ShadowSystemProperties.override("ro.sita.model.Settings.enable_standby_mode", "true");
        assertTrue(configer.isSurpport("standby_mode", false));
        // An unknown feature name returns the caller's default.
        assertTrue(configer.isSurpport("unknown", true));
    }

    @Test
    public void getConfigMapFlattensTheOperatorEntry() {
        Map<String, Object> epg = new HashMap<>();
        epg.put("provider", "demo");
        // Numbers are flattened to strings, such as "7", and arrays to Java lists.
        epg.put("days", "7");
        epg.put("regions", Arrays.asList("north"));
        assertEquals(epg, configer.getConfigMap("epg"));
        assertEquals(Collections.singletonMap("langs", Arrays.asList("en", "fr")), configer.getConfigMap("langs"));
        // A plain string entry becomes a one-entry map keyed by its own name.
        assertEquals(Collections.singletonMap("name", "op"), configer.getConfigMap("name"));
        Map<String, Object> padded = new HashMap<>();
        padded.put("key", "v");
        padded.put("next", "w");
        assertEquals(padded, configer.getConfigMap("padded"));
        // A missing entry gives an empty map, not null.
        assertEquals(Collections.emptyMap(), configer.getConfigMap("missing"));
    }
}
