/*
 * Shows a splash ad from the channel's settings JSON and reports the outcome to the listener.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;

public interface ChannelPluginSplashAdapter {
    void showSplash(String pParamsJson, ChannelSplashNotifyListener pChannelSplashNotifyListener);

    boolean isWork();
}
