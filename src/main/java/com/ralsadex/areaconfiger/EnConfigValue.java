/*
 * Defines the fixed string-backed choices for area and model configuration and maps a
 * broadcast-standard name to a tuner type. Each enum constant keeps its configuration text in
 * mValue, which callers in this package compare case-insensitively against configured strings; for
 * example, ModelConfig.getSearchingSignalStyle scans EnSearchingSignalStyle.values() this way.
 * getEnTCLDtvType is a standalone lookup from names such as "DVB-T2" to EnTCLDtvType values,
 * returning null when nothing matches.
 */
package com.ralsadex.areaconfiger;

import android.util.Log;

import com.ralsadex.tvmanager.vo.EnTCLDtvType;

public class EnConfigValue {
    /**
     * Tag for the error logged when getEnTCLDtvType finds no match.
     */
    private static String TAG = EnConfigValue.class.getName();


    /**
     * Each constant's mValue is spelled the same as its constant name.
     */
    public static enum EnDimmingType {
        MICRO_LOCAL("MICRO_LOCAL"),
        LOCAL("LOCAL"),
        MICRO("MICRO"),
        NONE("NONE");
        /**
         * Protected rather than private, so other classes in this package can read it when
         * matching configured text.
         */
        protected String mValue;

        EnDimmingType(String v) {
            mValue = v;
        }
    }



    /**
     * The mValue strings are digits rather than names, so configured values must use these digit
     * strings to match.
     */
    public static enum EnNoSingalPicType {
        ROOT("0"),
        FLOWER("1"),
        AMAZED("2");


        protected String mValue;

        EnNoSingalPicType(String v) {
            mValue = v;
        }
    }


    /**
     * Each mValue is the upper-case constant name; callers matching case-insensitively also accept
     * lower-case text.
     */
    public static enum EnManufacturerName {

        TCL("TCL"),
        RCA("RCA"),
        TOSHIBA("TOSHIBA"),
        PANASONIC("PANASONIC"),
        ROWA("ROWA"),
        SANYO("SANYO"),
        MEL("MEL"),
        IFFLCON("IFFLCON"),
        THOMSON("THOMSON");


        protected String mValue;

        EnManufacturerName(String v) {
            mValue = v;
        }
    }


    /**
     * The mValue strings are lower-case. ModelConfig.getSearchingSignalStyle matches them
     * case-insensitively and falls back to SNOWVIEW when the configured text is missing or matches
     * neither.
     */
    public static enum EnSearchingSignalStyle {
        GRAY("gray"),
        SNOWVIEW("snowview");


        protected String mValue;

        EnSearchingSignalStyle(String v) {
            mValue = v;
        }
    }

    /**
     * Each mValue is a language code and a country code joined by an underscore, for example
     * "zh_CN" for CHINESE.
     */
    public static enum EnLanguage {
        ENGLISH_GB("en_GB"),
        CHINESE("zh_CN"),
        TRADITIONAL_HK("zh_HK"),
        ARABIC_EG("ar_EG"),
        ARABIC("ar_IL"),
        BULGARIAN("bg_BG"),
        BOSNIAN("bs_BA"),
        CZECH("cs_CZ"),
        DANISH("da_DK"),
        GERMAN("de_DE"),
        GREEK("el_GR"),
        ENGLISH_US("en_US"),
        IRISH("en_IE"),
        SPANISH_ES("es_ES"),
        SPANISH_US("es_US"),
        ESTONIAN("et_EE"),
        PERSIAN("fa_IR"),
        FINNISH("fi_FI"),
        FRENCH_CA("fr_CA"),
        FRENCH_FR("fr_FR"),
        HEBREW("he_IL"),
        CROATIAN("hr_HR"),
        HUNGARIAN("hu_HU"),
        INDONESIAN("id_ID"),
        ICELANDIC("is_IS"),
        ITALIAN("it_IT"),
        JAPANESE("ja_JP"),
        KOREAN("ko_KR"),
        LITHUANIAN("lt_LT"),
        LATVIAN("lv_LV"),
        MAORI("mi_NZ"),
        MACEDONIAN("mk_MK"),
        MONGOLIAN("mn_MN"),
        MALAY("ms_MY"),
        NORWEGIAN("nb_NO"),
        DUTCH("nl_NL"),
        POLISH("pl_PL"),
        PORTUGUESE_BR("pt_BR"),
        PORTUGUESE_PT("pt_PT"),
        ROMANIAN("ro_RO"),
        RUSSIAN("ru_RU"),
        SLOVAK("sk_SK"),
        SLOVENIAN("sl_SI"),
        ALBANIAN("sq_AL"),
        SERBIAN("sr_BA"),
        SWEDISH("sv_SE"),
        THAI("th_TH"),
        TURKISH("tr_TR"),
        UKRAINIAN("uk_UA"),
        UZBEK("uz_UZ"),
        VIETNAMESE("vi_VN"),
        TRADITIONAL_TW("zh_TW");
        /**
         * Public, unlike the other enums' mValue, so code outside this package can read the code
         * string too.
         */
        public String mValue;

        private EnLanguage(String v) {
            mValue = v;
        }
    }


    /**
     * These strings are the only names getEnTCLDtvType accepts.
     */
    public static String DVBC = "DVB-C";
    public static String DVBT = "DVB-T";
    public static String DVBT2 = "DVB-T2";
    public static String DVBS = "DVB-S";
    public static String DTMB = "DTMB";
    public static String ISDBT = "ISDB-T";
    public static String ISDBC = "ISDB-C";
    public static String ATSCC = "ATSC-C";
    public static String ATSCT = "ATSC-T";

    /**
     * Compares value against each name in a fixed order with equalsIgnoreCase, which requires the
     * whole string to match. For example, "dvb-t2" returns EN_TCL_DVBT2, and "ATSC-C" returns
     * EN_TCL_CQAM. A null value fails every comparison, so it is logged and null is returned;
     * callers must handle null.
     */
    public static EnTCLDtvType getEnTCLDtvType(String value) {

        if (DVBC.equalsIgnoreCase(value)) {
            return EnTCLDtvType.EN_TCL_DVBC;
        }


        // Because the comparison is exact, "DVB-T2" does not stop here and reaches the DVBT2 check
        // below.
        if (DVBT.equalsIgnoreCase(value)) {
                return EnTCLDtvType.EN_TCL_DVBT;
        }


        if (DVBT2.equalsIgnoreCase(value)) {
            return EnTCLDtvType.EN_TCL_DVBT2;
        }


        if (DVBS.equalsIgnoreCase(value)) {
                return EnTCLDtvType.EN_TCL_DVBS;
        }


        if (DTMB.equalsIgnoreCase(value)) {
                return EnTCLDtvType.EN_TCL_DTMB;
        }


        if (ISDBT.equalsIgnoreCase(value)) {
            return EnTCLDtvType.EN_TCL_ISDB;
        }


        if (ISDBC.equalsIgnoreCase(value)) {
            return EnTCLDtvType.EN_TCL_ISDB_C;
        }


        if (ATSCC.equalsIgnoreCase(value)) {
            return EnTCLDtvType.EN_TCL_CQAM;
        }


        if (ATSCT.equalsIgnoreCase(value)) {
            return EnTCLDtvType.EN_TCL_ATSC;
        }


        // Reached for null and for any unrecognised name.
        Log.e(TAG, "ERROR: can't found suitable data value = " + value);
        return null;

    }


}
