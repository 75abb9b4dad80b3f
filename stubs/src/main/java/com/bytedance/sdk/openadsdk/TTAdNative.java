/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;

/** Every load with an empty code id fails; any other code id answers with one ad at once. */
public class TTAdNative {

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        if (!isEmptyCodeId(adSlot, listener)) listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd(adSlot)));
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (isEmptyCodeId(adSlot, listener)) return;
        listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
        listener.onRewardVideoCached();
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        if (!isEmptyCodeId(adSlot, listener)) listener.onSplashAdLoad(new TTSplashAd(mContext));
    }

    private static boolean isEmptyCodeId(AdSlot adSlot, LoadListener listener) {
        if (!TextUtils.isEmpty(adSlot.getCodeId())) return false;
        listener.onError(40006, "code id is empty");
        return true;
    }

    interface LoadListener {
        void onError(int code, String message);
    }

    public interface NativeAdListener extends LoadListener {
        void onNativeAdLoad(java.util.List<TTNativeAd> ads);
    }

    public interface RewardVideoAdListener extends LoadListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface SplashAdListener extends LoadListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
