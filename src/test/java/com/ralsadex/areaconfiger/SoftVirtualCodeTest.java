/*
 * Sets the software version that the TDeviceInfo stub reports, then asks loadJsonConfig for key
 * "k", whose "matches" field picks softVirtualCode. The expected "short" shows that the version
 * "v8-t1" is matched by the pattern "V8-T1" as a whole, despite the difference in case.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/** A software version with fewer than three characters after its last "-". */
@RunWith(RobolectricTestRunner.class)
public class SoftVirtualCodeTest {
    @Test
    public void shortVersionIsKeptWhole() throws Exception {
        ShadowSystemProperties.override("tv.stub.software_version", "v8-t1");
        JSONObject json = new JSONObject("{\"k\": {\"default\": \"d\", \"matches\": \"softVirtualCode\","
                + " \"patterns\": [{\"pattern\": \"V8-T1\", \"returnvalue\": \"short\"}]}}");
        AreaConfiger configer = AreaConfiger.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("short", configer.loadJsonConfig(json, "k"));
    }
}
