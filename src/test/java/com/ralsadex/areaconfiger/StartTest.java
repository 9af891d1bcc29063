/*
 * Points the system properties that AppConfig and OperatorConfig read for their JSON paths at two
 * temporary files. It then checks each source getString can answer from: an entry in the app file,
 * a system property, and the caller's default when neither has the key.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void getStringReadsAppJsonThenPropertyThenDefault() throws Exception {
        File app = File.createTempFile("app", ".json");
        // Because of the "//" comment, the app file's reader must accept comments, or "volume"
        // cannot yield "12" below.
        Files.writeString(app.toPath(), "{ // app config\n \"volume\": \"12\" }");
        File operator = File.createTempFile("operator", ".json");
        Files.writeString(operator.toPath(), "{\"feature_pip\": \"true\"}");
        ShadowSystemProperties.override(AppConfig.APPJSONPAHKEY, app.getPath());
        ShadowSystemProperties.override(OperatorConfig.OPERATOR_JSON_PATH_KEY, operator.getPath());
        ShadowSystemProperties.override("ro.sita.cfg.brightness", "40");

        AreaConfiger configer = AreaConfiger.getInstance(RuntimeEnvironment.getApplication());

        assertEquals("12", configer.getString("ro.sita.cfg.app.volume", "0"));
        assertEquals("40", configer.getString("ro.sita.cfg.brightness", "0"));
        assertEquals("0", configer.getString("ro.sita.cfg.contrast", "0"));
    }
}
