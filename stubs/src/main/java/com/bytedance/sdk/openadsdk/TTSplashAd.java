/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A splash ad whose view is a plain coloured placeholder. */
public class TTSplashAd {

    private final View mSplashView;

    TTSplashAd(Context context) {
        mSplashView = new View(context);
        mSplashView.setBackgroundColor(Color.rgb(255, 140, 0));
    }

    public View getSplashView() {
        return mSplashView;
    }

    /** onAdShow is called once the splash view is shown. */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        mSplashView.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(mSplashView, 1);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
