/*
 * Receives each stage of a reward video from its adapter: the request result, the show result,
 * whether the reward was granted, and the close. Failures carry a code and a message. In the tests
 * a full show reports success, then rewarded true, then closed true.
 */
package com.jc.gameAdapter.callbacknotify;

import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;

public interface ChannelRewardVideoNotifyListener {
    void sendChannelRequestSuccess(ChannelPluginRewardVideoAdapter pAdapter);

    void sendChannelRequestFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pMsg);

    void sendChannelShowSuccess(ChannelPluginRewardVideoAdapter pAdapter);

    void sendChannelShowFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pMsg);

    void sendChannelRewarded(ChannelPluginRewardVideoAdapter pAdapter, boolean pIsRewarded);

    void sendChannelClosed(ChannelPluginRewardVideoAdapter pAdapter, boolean pIsClosed);
}
