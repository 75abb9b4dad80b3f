/*
 * Receives the channel's init result; only success passes the adapter, and failure gives just a
 * code and a message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;

public interface ChannelSDKNotifyInterface {
    void sendChannelSDKInitSuccessCallback(ChannelPluginSDKAdapter pAdapter);

    void sendChannelSDKInitFailureCallback(String pCode, String pMsg);
}
