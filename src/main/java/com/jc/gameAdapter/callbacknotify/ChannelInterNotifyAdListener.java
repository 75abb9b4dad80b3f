/*
 * Receives an interstitial's request result, its show and its close from the adapter handling it.
 * Failures carry a code and a message, and the close carries a flag.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;

public interface ChannelInterNotifyAdListener {
    void sendChannelRequestSuccess(ChannelPluginInterAdapter pAdapter);

    void sendChannelRequestFailure(ChannelPluginInterAdapter pAdapter, String pCode, String pMsg);

    void sendChannelShowSuccess(ChannelPluginInterAdapter pAdapter);

    void sendChannelClosed(ChannelPluginInterAdapter pAdapter, boolean pIsClosed);
}
