/*
 * Runs one end-to-end lookup under Robolectric. It overrides the device's system properties and
 * the two JSON config paths, builds the AreaConfiger, and prints a string, a product property, a
 * list, a feature flag and an operator map. It asserts nothing, so it only shows output.
 */
package com.ralsadex.areaconfiger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The README's example: the host sets the device's values and config paths, then an app asks.
 * Run with mvn -q test -Dtest=AreaConfigerExample.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaConfigerExample {
    @Test
    public void run() {
        // All overrides come before getInstance, so they are in place before the configer is
        // created.
        ShadowSystemProperties.override("tv.stub.client_type", "TV-EU-65");
        ShadowSystemProperties.override("tv.stub.country", "Germany");
        ShadowSystemProperties.override("ro.sita.cfg.model.Products.MANUFACTURER_NAME", "ROWA");
        ShadowSystemProperties.override(AppConfig.APPJSONPAHKEY, "src/test/resources/example/app.json");
        ShadowSystemProperties.override(OperatorConfig.OPERATOR_JSON_PATH_KEY, "src/test/resources/example/operator.json");

        // The Robolectric application supplies the Context that getInstance takes.
        AreaConfiger configer = AreaConfiger.getInstance(RuntimeEnvironment.getApplication());

        // Each lookup passes "none" as its default, so a value that fails to resolve shows plainly
        // in the output.
        System.out.println("welcome  = " + configer.getString("ro.sita.cfg.app.welcome", "none"));
        System.out.println("maker    = " + configer.getString("ro.sita.cfg.model.Products.MANUFACTURER_NAME", "none"));
        System.out.println("channels = " + configer.getStringList("channels"));
        System.out.println("pip      = " + configer.isSurpport("pip", true));
        System.out.println("epg      = " + configer.getConfigMap("epg"));
    }
}
