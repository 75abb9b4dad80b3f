/*
 * Builder collects the activity, the group id, the channel and one adapter per ad kind. Its
 * builder() reads the group's JSON asset, publishes the manager through getInstance() and starts
 * the SDK adapter's init with the manager as listener. The same JSON string then goes to every ad
 * request, and the manager itself listens to every adapter. The init success callback sets the
 * flag that each ad method checks first; apart from that, the callbacks only log, with the channel
 * name in front.
 */
package com.jc.jinchanlib;

import android.app.Activity;

import com.jc.gameAdapter.JCChannel;
import com.jc.gameAdapter.callbacknotify.ChannelBannerNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelInterNotifyAdListener;
import com.jc.gameAdapter.callbacknotify.ChannelRewardVideoNotifyListener;
import com.jc.gameAdapter.callbacknotify.ChannelSDKNotifyInterface;
import com.jc.gameAdapter.callbacknotify.ChannelSplashNotifyListener;
import com.jc.gameAdapter.plugins.ChannelPluginBannerAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginInterAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginRewardVideoAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSDKAdapter;
import com.jc.gameAdapter.plugins.ChannelPluginSplashAdapter;
import com.jc.jinchanlib.common.CommonLogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The game's entry to the ads: it hands the channel's settings to the channel's adapters and
 * hears their callbacks. No ad call reaches an adapter before the channel's init succeeded.
 */
public class JCSDKManage implements ChannelSDKNotifyInterface, ChannelBannerNotifyListener,
        ChannelInterNotifyAdListener, ChannelRewardVideoNotifyListener, ChannelSplashNotifyListener {

    /**
     * The tag "JCSDKManage" for every line from log(); the tests read the manager's output by this
     * tag.
     */
    private static final String LOGGER_TAG = JCSDKManage.class.getSimpleName();
    /**
     * Holds the last manager built. It is null until Builder.builder() runs, and each later
     * builder() call replaces it, so getInstance() follows the most recent init.
     */
    private static JCSDKManage mInstance;

    /**
     * The Builder is kept whole, and each call reads its adapter from it then, so an ad adapter
     * added after builder() is still used.
     */
    private final Builder mBuilder;
    /**
     * Holds the group's settings as read from the asset, or an empty string when the asset could
     * not be opened; it is passed unchanged to init and to every ad request.
     */
    private final String mParamsJson;
    /**
     * Only the init success callback sets this; a failed init leaves it false, so each gated call
     * below is skipped.
     */
    private boolean isChannelReady = false;

    private JCSDKManage(Builder builder, String paramsJson) {
        mBuilder = builder;
        mParamsJson = paramsJson;
    }

    /**
     * Returns null before any Builder.builder() call.
     */
    public static JCSDKManage getInstance() {
        return mInstance;
    }

    /**
     * Each ad method passes the same settings JSON and this manager as listener, so the results
     * come back to the callbacks below.
     */
    public void showBanner() {
        if (isReady("showBanner", isChannelReady)) mBuilder.mBannerAdapter.showBanner(mParamsJson, this);
    }

    public void requestInterAd() {
        if (isReady("requestInterAd", isChannelReady)) mBuilder.mInterAdapter.requestInterAd(mParamsJson, this);
    }

    /**
     * Both checks must pass. The && means the adapter's readiness is never asked before init
     * succeeded, and either failure logs the same line, "showInterAd skipped: not ready".
     */
    public void showInterAd() {
        if (isReady("showInterAd", isChannelReady) && isReady("showInterAd", mBuilder.mInterAdapter.isInterAdReady())) {
            mBuilder.mInterAdapter.showInterAd();
        }
    }

    public void requestVideo() {
        if (isReady("requestVideo", isChannelReady)) mBuilder.mRewardVideoAdapter.requestVideo(mParamsJson, this);
    }

    /**
     * This works like showInterAd: channel first, then the adapter's own readiness.
     */
    public void showVideo() {
        if (isReady("showVideo", isChannelReady) && isReady("showVideo", mBuilder.mRewardVideoAdapter.isVideoReady())) {
            mBuilder.mRewardVideoAdapter.showVideo();
        }
    }

    public void showSplash() {
        if (isReady("showSplash", isChannelReady)) mBuilder.mSplashAdapter.showSplash(mParamsJson, this);
    }

    /**
     * Not gated on init, so the exit reaches the SDK adapter even after a failed init.
     */
    public void exitGame() {
        mBuilder.mSDKAdapter.channelExitGame();
    }

    /**
     * Logs the skip and returns the flag unchanged, so callers can use it directly as the if
     * condition; for example, showBanner before init logs "tt showBanner skipped: not ready".
     */
    private boolean isReady(String call, boolean ready) {
        if (!ready) log(call + " skipped: not ready");
        return ready;
    }

    /**
     * Prefixes the channel name, so "sdk init success" becomes "tt sdk init success".
     */
    private void log(String msg) {
        CommonLogUtil.i(LOGGER_TAG, mBuilder.mJCChannel.getChannelName() + " " + msg);
    }

    /**
     * Gives, for example, "tt sdk init failure, code:-1, msg:appid is null".
     */
    private void logFailure(String what, String code, String msg) {
        log(what + " failure, code:" + code + ", msg:" + msg);
    }

    @Override
    public void sendChannelSDKInitSuccessCallback(ChannelPluginSDKAdapter pAdapter) {
        // Only this callback opens the gate. The passed adapter is not kept; later calls use the
        // builder's adapters.
        isChannelReady = true;
        log("sdk init success");
    }

    @Override
    public void sendChannelSDKInitFailureCallback(String pCode, String pMsg) {
        // Only logs; the ready flag is not touched.
        logFailure("sdk init", pCode, pMsg);
    }

    @Override
    public void sendChannelShowBannerSuccess(ChannelPluginBannerAdapter pAdapter) {
        log("banner show success");
    }

    @Override
    public void sendChannelShowBannerFailure(ChannelPluginBannerAdapter pAdapter, String pCode, String pMsg) {
        logFailure("banner show", pCode, pMsg);
    }

    /**
     * The interstitial and video overloads share their names and are told apart by the adapter
     * parameter's type.
     */
    @Override
    public void sendChannelRequestSuccess(ChannelPluginInterAdapter pAdapter) {
        log("inter request success");
    }

    @Override
    public void sendChannelRequestFailure(ChannelPluginInterAdapter pAdapter, String pCode, String pMsg) {
        logFailure("inter request", pCode, pMsg);
    }

    @Override
    public void sendChannelShowSuccess(ChannelPluginInterAdapter pAdapter) {
        log("inter show success");
    }

    @Override
    public void sendChannelClosed(ChannelPluginInterAdapter pAdapter, boolean pIsClosed) {
        log("inter closed: " + pIsClosed);
    }

    @Override
    public void sendChannelRequestSuccess(ChannelPluginRewardVideoAdapter pAdapter) {
        log("video request success");
    }

    @Override
    public void sendChannelRequestFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pMsg) {
        logFailure("video request", pCode, pMsg);
    }

    @Override
    public void sendChannelShowSuccess(ChannelPluginRewardVideoAdapter pAdapter) {
        log("video show success");
    }

    @Override
    public void sendChannelShowFailure(ChannelPluginRewardVideoAdapter pAdapter, String pCode, String pMsg) {
        logFailure("video show", pCode, pMsg);
    }

    @Override
    public void sendChannelRewarded(ChannelPluginRewardVideoAdapter pAdapter, boolean pIsRewarded) {
        log("video rewarded: " + pIsRewarded);
    }

    @Override
    public void sendChannelClosed(ChannelPluginRewardVideoAdapter pAdapter, boolean pIsClosed) {
        log("video closed: " + pIsClosed);
    }

    @Override
    public void sendChannelShowSplashSuccess(ChannelPluginSplashAdapter pAdapter) {
        log("splash show success");
    }

    @Override
    public void sendChannelShowSplashFailure(ChannelPluginSplashAdapter pAdapter, String pCode, String pMsg) {
        logFailure("splash show", pCode, pMsg);
    }

    /**
     * mSDKAdapter must be added before builder(), which starts init on it at once. The ad adapters
     * are read later, at each call.
     */
    public static class Builder {
        private final Activity mActivity;
        private final String mGroupId;
        private final JCChannel mJCChannel;
        private ChannelPluginSDKAdapter mSDKAdapter;
        private ChannelPluginBannerAdapter mBannerAdapter;
        private ChannelPluginInterAdapter mInterAdapter;
        private ChannelPluginRewardVideoAdapter mRewardVideoAdapter;
        private ChannelPluginSplashAdapter mSplashAdapter;

        public Builder(Activity activity, String groupId, JCChannel jcChannel) {
            mActivity = activity;
            mGroupId = groupId;
            mJCChannel = jcChannel;
        }

        public void addPluginSDKAdapter(ChannelPluginSDKAdapter adapter) {
            mSDKAdapter = adapter;
        }

        public void addPluginBannerAdapter(ChannelPluginBannerAdapter adapter) {
            mBannerAdapter = adapter;
        }

        public void addPluginInterAdapter(ChannelPluginInterAdapter adapter) {
            mInterAdapter = adapter;
        }

        public void addPluginRewardVideoAdapter(ChannelPluginRewardVideoAdapter adapter) {
            mRewardVideoAdapter = adapter;
        }

        public void addPluginSplashAdapter(ChannelPluginSplashAdapter adapter) {
            mSplashAdapter = adapter;
        }

        /** Reads the group's settings (the asset groupId.json), keeps the adapters and starts the channel. */
        public JCSDKManage builder() {
            // The static instance is set before init starts, so getInstance() already returns this
            // manager if the adapter calls back synchronously.
            mInstance = new JCSDKManage(this, readParams());
            // Logged before init starts, so this line comes before the init result in the log.
            mInstance.log("sdk init start, group " + mGroupId);
            mSDKAdapter.startInitChannelSDK(mInstance.mParamsJson, mInstance);
            return mInstance;
        }

        private String readParams() {
            // The asset is named after the group, so group jc_tt_game reads jc_tt_game.json;
            // try-with-resources closes the stream on both paths.
            try (InputStream in = mActivity.getAssets().open(mGroupId + ".json")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // file as one token.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } catch (IOException e) {
                // A missing asset is logged under the shared JCSDK tag, and init still starts,
                // with an empty settings string.
                CommonLogUtil.e("group settings not read: " + mGroupId + ".json, " + e);
                return "";
            }
        }
    }
}
