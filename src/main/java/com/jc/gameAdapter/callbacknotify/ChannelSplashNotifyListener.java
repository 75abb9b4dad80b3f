/*
 * Receives the result of a splash show: the adapter and, on failure, a code and a message.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;

public interface ChannelSplashNotifyListener {
    void sendChannelShowSplashSuccess(ChannelPluginSplashAdapter pAdapter);

    void sendChannelShowSplashFailure(ChannelPluginSplashAdapter pAdapter, String pCode, String pMsg);
}
