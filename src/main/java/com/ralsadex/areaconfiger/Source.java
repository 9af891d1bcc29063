/*
 * Pairs a display name with an input-source constant. It also maps the source tokens used in
 * configuration strings onto those constants through case-insensitive comparison.
 */
package com.ralsadex.areaconfiger;

import android.util.Log;

import com.ralsadex.tvmanager.vo.EnTCLInputSource;

public class Source {

    private static String TAG = Source.class.getName();
    private String name;
    private EnTCLInputSource value;

    /**
     * The tokens are lowercase, but matching ignores case, so "HDMI1" and "hdmi1" resolve the same
     * way.
     */
    private  static String TV = "tv";
    private  static String ATV = "atv";
    private  static String DTV = "dtv";
    private  static String AV = "av";
    private  static String AV1 = "av1";
    private  static String AV2 = "av2";
    private  static String YPBPR = "ypbpr";
    private  static String HDMI1 = "hdmi1";
    private  static String HDMI2 = "hdmi2";
    private  static String HDMI3 = "hdmi3";
    private  static String HDMI4 = "hdmi4";
    private  static String VGA = "vga";

    /**
     * In ModelConfigV2, name is the text after ':' in a source entry, and value is the constant
     * resolved from the text before it.
     */
    public Source(String name, EnTCLInputSource value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public EnTCLInputSource getValue() {
        return value;
    }

    public static EnTCLInputSource getEnTCLInputSource(String value) {
        // "tv" and "dtv" both map to the digital TV source, and "av" and "av1" both map to AV1.
        // Because equalsIgnoreCase returns false for null, a null token falls through to the final
        // branch.
        if(TV.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_DTV;
        } else if(DTV.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_DTV;
        } else if(ATV.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_ATV;
        } else if(HDMI1.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_HDMI1;
        } else if(HDMI2.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_HDMI2;
        } else if(HDMI3.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_HDMI3;
        } else if(HDMI4.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_HDMI4;
        } else if(AV1.equalsIgnoreCase(value) || AV.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_AV1;
        } else if(AV2.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_AV2;
        } else if(YPBPR.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_YPBPR;
        } else if(VGA.equalsIgnoreCase(value)) {
            return EnTCLInputSource.EN_TCL_VGA;
        } else {
            Log.e(TAG, "ERROR: can't found suitable data value = " + value);
            // Unknown tokens yield EN_TCL_NONE instead of null, so callers always receive a
            // constant.
            return EnTCLInputSource.EN_TCL_NONE;
        }
    }
}
