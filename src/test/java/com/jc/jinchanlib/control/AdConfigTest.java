/*
 * Checks AdConfig's lookups against literal JSON strings: each getter reads its own section, a
 * numeric value comes back as text, and three cases give null.
 */
package com.jc.jinchanlib.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Robolectric runner supplies working org.json classes; in plain JVM tests the Android
 * platform jar's versions only throw.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private final AdConfig mAdConfig = new AdConfig();

    @Test
    public void eachGetterReadsItsOwnSection() {
        String json = "{\"init\":{\"appid\":\"a\"},\"banner\":{\"adid\":\"b\",\"topmargin\":20},"
                + "\"inter\":{\"adid\":\"i\"},\"video\":{\"adid\":\"v\"},\"open\":{\"adid\":\"o\"}}";
        assertEquals("a", mAdConfig.getChannelInitParams(json, "appid"));
        assertEquals("b", mAdConfig.getChannelBannerParams(json, "adid"));
        // topmargin is the number 20, yet it comes back as the string "20", because getString
        // converts it.
        assertEquals("20", mAdConfig.getChannelBannerParams(json, "topmargin"));
        assertEquals("i", mAdConfig.getChannelInterParams(json, "adid"));
        assertEquals("v", mAdConfig.getChannelVideoParams(json, "adid"));
        assertEquals("o", mAdConfig.getChannelOpenParams(json, "adid"));
    }

    @Test
    public void missingSectionOrKeyOrBadJsonGivesNull() {
        // The section is present but the key is absent. The next case has no section at all, and
        // the last is text JSONObject can't parse, whose JSONException is caught.
        assertNull(mAdConfig.getChannelInitParams("{\"init\":{}}", "appid"));
        assertNull(mAdConfig.getChannelBannerParams("{\"init\":{\"appid\":\"a\"}}", "adid"));
        assertNull(mAdConfig.getChannelInitParams("not json", "appid"));
    }
}
