/*
 * Lists the ad channels, each with the short name that starts every line the manager logs, such as
 * "tt".
 */
package com.jc.gameAdapter;

public enum JCChannel {
    CHANNEL_TT("tt");

    private final String mChannelName;

    JCChannel(String channelName) {
        mChannelName = channelName;
    }

    public String getChannelName() {
        return mChannelName;
    }
}
