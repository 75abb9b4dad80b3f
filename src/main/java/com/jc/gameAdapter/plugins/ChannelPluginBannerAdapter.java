/*
 * Shows a banner from the channel's settings JSON and reports the outcome to the given listener.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;

public interface ChannelPluginBannerAdapter {
    void showBanner(String pParamsJson, ChannelBannerNotifyListener pChannelBannerNotifyListener);

    boolean isWork();
}
