/*
 * Receives the result of a banner show: the adapter that showed it and, on failure, a code and a
 * message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;

public interface ChannelBannerNotifyListener {
    void sendChannelShowBannerSuccess(ChannelPluginBannerAdapter pAdapter);

    void sendChannelShowBannerFailure(ChannelPluginBannerAdapter pAdapter, String pCode, String pMsg);
}
