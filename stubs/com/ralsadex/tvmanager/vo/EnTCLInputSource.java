package com.ralsadex.tvmanager.vo;

/**
 * Stand-in for the TV middleware's input sources: the constants this library names.
 */
public enum EnTCLInputSource {
    EN_TCL_ATV,
    EN_TCL_DTV,
    EN_TCL_AV1,
    EN_TCL_AV2,
    EN_TCL_YPBPR,
    EN_TCL_VGA,
    EN_TCL_HDMI1,
    EN_TCL_HDMI2,
    EN_TCL_HDMI3,
    EN_TCL_HDMI4,
    EN_TCL_NONE
}
