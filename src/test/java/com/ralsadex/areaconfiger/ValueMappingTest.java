/*
 * Checks the static lookups that turn tuner and source names into the middleware's enum constants,
 * including their handling of case, aliases and unknown input.
 */
package com.ralsadex.areaconfiger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralsadex.tvmanager.vo.EnTCLDtvType;
import com.ralsadex.tvmanager.vo.EnTCLInputSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tuner and source names to the middleware's values. */
@RunWith(RobolectricTestRunner.class)
public class ValueMappingTest {
    @Test
    public void tunerNamesMapInAnyCase() {
        assertEquals(EnTCLDtvType.EN_TCL_DVBT2, EnConfigValue.getEnTCLDtvType("dvb-t2"));
        assertEquals(EnTCLDtvType.EN_TCL_ISDB, EnConfigValue.getEnTCLDtvType("ISDB-T"));
        // "Atsc-C" maps to EN_TCL_CQAM rather than EN_TCL_ATSC.
        assertEquals(EnTCLDtvType.EN_TCL_CQAM, EnConfigValue.getEnTCLDtvType("Atsc-C"));
        // An unknown name and null both give null instead of throwing.
        assertNull(EnConfigValue.getEnTCLDtvType("DVB-X"));
        assertNull(EnConfigValue.getEnTCLDtvType(null));
    }

    @Test
    public void sourceNamesMapInAnyCaseWithAliases() {
        assertEquals(EnTCLInputSource.EN_TCL_DTV, Source.getEnTCLInputSource("TV"));
        assertEquals(EnTCLInputSource.EN_TCL_AV1, Source.getEnTCLInputSource("av"));
        assertEquals(EnTCLInputSource.EN_TCL_HDMI4, Source.getEnTCLInputSource("Hdmi4"));
        // An unknown source name gives EN_TCL_NONE, unlike the tuner lookup, which gives null.
        assertEquals(EnTCLInputSource.EN_TCL_NONE, Source.getEnTCLInputSource("scart"));
    }
}
