/*
 * Holds the old property names, each built on the shared NAMESPACE prefix, and a static map from
 * newer "ro.sita.cfg..." names to resolver objects that compute the newer value from those old
 * properties. A caller looks a new name up in legacyOneKeyMap and calls getLegacyOneKeyValue on
 * the entry it gets. Resolvers such as NormalLegacyOne read the properties on every call rather
 * than caching them, so each call reflects current values. The map is filled once, when the
 * interface is initialized.
 */
package com.ralsadex.areaconfiger.legacy;

import java.util.HashMap;
import java.util.Map;

public interface ILegacySupportOne {
    /**
     * Prefix of every key in this interface except DIMMING_TYPE_KEY3, which names a property
     * outside it.
     */
    public final static String NAMESPACE = "ro.sita.model";

    /** Indicate if support livetv */
    public final static String LIVETV_KEY = NAMESPACE + ".LiveTV";

    /** Source Support */
    public final static String SOURCE_SUPPORT_KEY1 = NAMESPACE
        + ".Apps.source_support";
    /**
     * Second source-list property; it is read only when SOURCE_SUPPORT_KEY1 holds nothing.
     */
    public final static String SOURCE_SUPPORT_KEY2 = NAMESPACE
        + ".SourceManager.SourceName";
    /**
     * Third source-list property; it is read only when the first two hold nothing usable.
     */
    public final static String SOURCE_SUPPORT_KEY3 = NAMESPACE
        + ".LiveTV.inputSource";
    /**
     * Each entry is LIVETV_KEY, a dot, then a source name; SourceSupportLegacyOne cuts off
     * LIVETV_KEY.length() + 1 characters, so "ro.sita.model.LiveTV.HDMI1" yields "HDMI1", and
     * every entry must keep that exact prefix.
     */
    public final static String[] SOURCE_SUPPORT_KEY4 = {
        NAMESPACE + ".LiveTV.HDMI1",
        NAMESPACE + ".LiveTV.HDMI2",
        NAMESPACE + ".LiveTV.HDMI3",
        NAMESPACE + ".LiveTV.TV",
        NAMESPACE + ".LiveTV.ATV",
        NAMESPACE + ".LiveTV.DTV",
        NAMESPACE + ".LiveTV.YPBPR",
        NAMESPACE + ".LiveTV.CVBS",
        NAMESPACE + ".LiveTV.SCART",
        NAMESPACE + ".LiveTV.VGA",
        NAMESPACE + ".LiveTV.AV",
        NAMESPACE + ".LiveTV.AV2",};

    /** Demod */
    public final static String DEMOD_KEY1 = NAMESPACE + ".Apps.tuner_type";
    public final static String[] DEMOD_KEY2 = {
        NAMESPACE + ".LiveTV.DTMB",
        NAMESPACE + ".LiveTV.DVB-C",
        NAMESPACE + ".LiveTV.DVB-T",
        NAMESPACE + ".LiveTV.DVB-T2",
        NAMESPACE + ".LiveTV.DVB-S",
        NAMESPACE + ".LiveTV.DVB-S2"};

    /** Hardware Support */
    public final static String HARDWARE_SUPPORT_KEY1 = NAMESPACE
        + ".Apps.hardware_support";
    /**
     * Unlike the source array, these entries come from several sections (T_Cast, LiveTV, Settings
     * and others), not only LiveTV.
     */
    public final static String[] HARDWARE_SUPPORT_KEY2 = {
        NAMESPACE + ".T_Cast.SHOWMHL",
        NAMESPACE + ".T_Cast.SHOWNFC",
        NAMESPACE + ".LiveTV.CI",
        NAMESPACE + ".LiveTV.CI+",
        NAMESPACE + ".Settings.hama",
        NAMESPACE + ".Settings.Bluetooth",
        NAMESPACE + ".Settings.KeyTone",
        NAMESPACE + ".TCLPowerOnMode.str_suspend_support",
        NAMESPACE + ".MenuHelpKey.MenuHelpKey",};

    /** MEMC */
    public final static String MEMC_KEY1 = NAMESPACE + ".MEMC.MEMC_MODEL";
    /**
     * Given to a NormalLegacyOne after MEMC_KEY1, so it is consulted only when MEMC_KEY1 is null,
     * "NULL" or empty.
     */
    public final static String MEMC_KEY2 = NAMESPACE + ".Settings.memc";

    /** panel picture */
    public final static String DIMMING_TYPE_KEY1 = NAMESPACE
        + ".panel.DIMMING_TYPE";
    public final static String DIMMING_TYPE_KEY2 = NAMESPACE
        + ".Settings.LocalDimming";
    public final static String DIMMING_TYPE_KEY3 = "picture.ect_local_dimming";

    /** Style */
    public final static String MANUFACTURER_NAME_KEY = NAMESPACE
        + ".MODEL_MANUFACTURER_NAME_CFG.MANUFACTURER_NAME";
    /**
     * The string is looked up verbatim, so its spelling must match the stored property name
     * exactly.
     */
    public final static String CLIENT_TYPE_KEY = NAMESPACE
        + ".CLENT_TYPE_INFO.CLENT_TYPE";
    public final static String VIDEO_MUTE_KEY = NAMESPACE
        + ".COMMON.VIDEO_MUTE_COLOR";

    /** sound */
    public final static String SOUND_SCENC_KEY1 = NAMESPACE + ".Apps.hangmode";
    /**
     * SoundScencLegacyOne reads SOUND_SCENC_KEY1 and then this key; a "FALSE" in either one drops
     * "hangmode" from the result.
     */
    public final static String SOUND_SCENC_KEY2 = NAMESPACE
        + ".Settings.hangmode";

    /** Panel Support */
    public final static String THREED_KEY1 = NAMESPACE + ".Settings.3D";
    /**
     * Read only when THREED_KEY1 is TRUE; ThreeDLegacyOne then maps its "0", "1" and "2" to
     * "NONE", "SG" and "PR".
     */
    public final static String THREED_KEY2 = NAMESPACE
        + ".TCL3DSet.TCL3DStatus";

    /** MixAdjustBacklight */
    public final static String MIX_ADJUST_BACKLIGHT_KEY1 = NAMESPACE
        + ".MIX_ADJUST_BACKLIGHT_CFG.MIX_ADJUST_BACKLIGHT_ENABLE";
    /**
     * Read only when MIX_ADJUST_BACKLIGHT_KEY1 is null or "NULL"; its TRUE and FALSE are turned
     * into "1" and "0".
     */
    public final static String MIX_ADJUST_BACKLIGHT_KEY2 = NAMESPACE
        + ".Settings.MixedLight";

    /** HDR */
    public final static String HDR_KEY1 = NAMESPACE + ".Settings.HDR";
    /**
     * Names the same property as HARDWARE_SUPPORT_KEY1.
     */
    public final static String HDR_KEY2 = NAMESPACE
        + ".Apps.hardware_support";

    /** LIGHT Sensor */
    public final static String LIGHT_SENSOR_TYPE_KEY = NAMESPACE
        + ".LIGHT_SENSOR.LIGHT_SENSOR_MODEL";

    /** CHILDREN_LOCK */
    public final static String CHILDREN_LOCK_KEY = NAMESPACE + ".Settings.Lock";

    /** SHOP_CLEAR_LIST */
    public final static String SHOP_CLEAR_LIST_KEY = NAMESPACE
        + ".Settings.PackageList";

    /** COLORDOMAIN */
    public final static String COLORDOMAIN_KEY = NAMESPACE
        + ".Settings.colordomain";

    /** SUPPORTPIP */
    public final static String SUPPORTPIP_KEY = NAMESPACE
        + ".Apps.support_pip";

    /** PROJECT_VERSION_KEY */
    public final static String PROJECT_VERSION_KEY = NAMESPACE
        + ".PROJECT_NAME_CFG.PROJECT_VERSION";

    /** PANEL_QUALITY_KEY */
    public final static String PANEL_QUALITY_KEY = NAMESPACE
        + ".panel.panel_quality";

    /** OFF_SCREEN_KEY */
    public final static String OFF_SCREEN_KEY = NAMESPACE
        + ".Settings.enable_off_screen_music";

    /** APPJAONPATH_OLD_KEY */
    public final static String APPJAONPATH_OLD_KEY = NAMESPACE
        + ".Apps.APPJSON_PATH";

    /**
     * Keys are the newer property names and values their resolvers; the anonymous HashMap subclass
     * fills itself through an instance initializer, which runs once, when the interface's static
     * fields are set up.
     */
    public final static Map<String, ILegacySupportOne> legacyOneKeyMap = new HashMap<String, ILegacySupportOne>() {
        // HashMap is Serializable, so the anonymous subclass declares its own serialVersionUID.
        private static final long serialVersionUID = 1L;

        {
            // Gets three single keys, tried in order, plus the per-source array as the last
            // fallback.
            put("ro.sita.cfg.model.Apps.SOURCE_SUPPORT",
                new SourceSupportLegacyOne(SOURCE_SUPPORT_KEY1,
                    SOURCE_SUPPORT_KEY2, SOURCE_SUPPORT_KEY3,
                    SOURCE_SUPPORT_KEY4));
            put("ro.sita.cfg.model.Drives.DEMOD.DEMOD_1.SUPPORT",
                new DemodLegacyOne(DEMOD_KEY1, DEMOD_KEY2));
            put("ro.sita.cfg.model.Apps.HARDWARE_SUPPORT",
                new HardwareSupportLegacyOne(HARDWARE_SUPPORT_KEY1,
                    HARDWARE_SUPPORT_KEY2));
            // Keys are tried in constructor order, so MEMC_KEY1 wins whenever it has content.
            put("ro.sita.cfg.model.Drives.MEMC.TYPE", new NormalLegacyOne(
                MEMC_KEY1, MEMC_KEY2));
            put("ro.sita.cfg.panels.DIMMING.TYPE",
                new DimmingLegacyOne(DIMMING_TYPE_KEY1, DIMMING_TYPE_KEY2,
                    DIMMING_TYPE_KEY3));
            // With a single key, NormalLegacyOne returns that property as read, including "NULL"
            // or an empty string when it is unset.
            put("ro.sita.cfg.model.Products.MANUFACTURER_NAME",
                new NormalLegacyOne(MANUFACTURER_NAME_KEY));
            put("ro.sita.cfg.model.Products.CLIENT_TYPE", new NormalLegacyOne(
                CLIENT_TYPE_KEY));
            put("ro.sita.cfg.model.VIDEO_MUTE_COLOR", new NormalLegacyOne(
                VIDEO_MUTE_KEY));
            put("ro.sita.cfg.panels.3D.TYPE", new ThreeDLegacyOne(
                THREED_KEY1, THREED_KEY2));
            put("ro.sita.cfg.backlight_parameter.MixAdjustBacklight.MIX_ADJUST_EN",
                new MixAdjustBackLightLegacyOne(MIX_ADJUST_BACKLIGHT_KEY1,
                    MIX_ADJUST_BACKLIGHT_KEY2));
            put("ro.sita.cfg.model.Drives.LIGHT_SENSOR.TYPE",
                new LightSensorTypeLegacyOne(LIGHT_SENSOR_TYPE_KEY));
            put("ro.sita.cfg.app.children_lock",
                new NormalLegacyOne(CHILDREN_LOCK_KEY));
            put("ro.sita.cfg.app.shop_clear_list",
                new NormalLegacyOne(SHOP_CLEAR_LIST_KEY));
            // The only resolver here that is built with no key arguments.
            put("ro.sita.cfg.app.pictrue_preset_hdr",
                new HDRItemLegacyOne());
            put("ro.sita.cfg.app.sound_scenc", new SoundScencLegacyOne(
                SOUND_SCENC_KEY1, SOUND_SCENC_KEY2));
            put("ro.sita.cfg.panels.HDR_PATH", new HDRLegacyOne(
                HDR_KEY1, HDR_KEY2));
            put("ro.sita.cfg.app.colordomain",
                new NormalLegacyOne(COLORDOMAIN_KEY));
            put("ro.sita.cfg.app.support_pip",
                new NormalLegacyOne(SUPPORTPIP_KEY));
            put("ro.sita.cfg.model.Products.PROJECT_VERSION",
                new NormalLegacyOne(PROJECT_VERSION_KEY));
            put("ro.sita.cfg.panels.PANEL_QUALITY",
                new NormalLegacyOne(PANEL_QUALITY_KEY));
            put("ro.sita.cfg.app.enable_off_screen_music",
                new NormalLegacyOne(OFF_SCREEN_KEY));
            // "Apps.USER" is served from the APPJSON_PATH property.
            put("ro.sita.cfg.model.Apps.USER", new NormalLegacyOne(
                    APPJAONPATH_OLD_KEY));
        }
    };

    /**
     * Resolvers such as NormalLegacyOne can return null, "NULL" or an empty string when none of
     * their properties is set, so callers must handle those values.
     */
    public String getLegacyOneKeyValue();
}
