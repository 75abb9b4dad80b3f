/*
 * Loads an interstitial from the settings JSON and reports to the listener; the manager asks
 * isInterAdReady before each showInterAd.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;

public interface ChannelPluginInterAdapter {
    void requestInterAd(String pParamsJson, ChannelInterNotifyAdListener pChannelInterNotifyAdListener);

    boolean isInterAdReady();

    void showInterAd();

    boolean isWork();
}
