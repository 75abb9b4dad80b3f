/*
 * Starts the channel's SDK with the settings JSON and reports the result to the listener. It also
 * gives the channel's name and version and handles the game's exit.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;

public interface ChannelPluginSDKAdapter {
    void startInitChannelSDK(String pParamsJson, ChannelSDKNotifyInterface pChannelSDKNotifyInterface);

    String getChannelVersion();

    String getChannelName();

    boolean isWork();

    void channelExitGame();
}
