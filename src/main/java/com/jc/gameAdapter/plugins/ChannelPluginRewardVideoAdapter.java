/*
 * Loads a reward video from the settings JSON and reports to the listener; the manager asks
 * isVideoReady before each showVideo.
 */
package com.jc.gameAdapter.plugins;

import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;

public interface ChannelPluginRewardVideoAdapter {
    void requestVideo(String pParamsJson, ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener);

    boolean isVideoReady();

    void showVideo();

    boolean isWork();
}
