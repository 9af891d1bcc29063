package com.ralsadex.tvmanager.vo;

/**
 * Stand-in for the TV middleware's EDID version mask: one bit per supported HDMI EDID version.
 */
public class TTCLEdidVersionSupportMask {
    public final int EN_FPP_SYSTEM_HDMI_VERSION_SUPPORT_14 = 1;
    public final int EN_FPP_SYSTEM_HDMI_VERSION_SUPPORT_20 = 2;
}
