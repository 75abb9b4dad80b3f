/*
 * Holds one AdConfig, created eagerly with the class and shared by every caller; AdConfig has no
 * fields, so sharing it carries no state.
 */
package com.jc.jinchanlib;

import com.jc.jinchanlib.control.AdConfig;

public class SDKContext {

    private static final SDKContext mInstance = new SDKContext();
    private final AdConfig mAdConfig = new AdConfig();

    public static SDKContext getInstance() {
        return mInstance;
    }

    public AdConfig getAdConfig() {
        return mAdConfig;
    }
}
