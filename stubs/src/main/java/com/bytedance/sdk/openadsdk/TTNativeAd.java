/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** A download ad (interaction type 4) whose image is the placeholder tt_ad_image.png of this stand-in. */
public class TTNativeAd {

    private final AdSlot mAdSlot;
    private Activity mDownloadActivity;
    private TTAppDownloadListener mDownloadListener;
    private boolean isDownloaded = false;

    TTNativeAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public String getTitle() {
        return "Ad " + mAdSlot.getCodeId();
    }

    public String getDescription() {
        return "The ad of slot " + mAdSlot.getCodeId();
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(TTNativeAd.class.getResource("/tt_ad_image.png").toString()));
    }

    public int getInteractionType() {
        return 4;
    }

    public void setActivityForDownloadApp(Activity activity) {
        mDownloadActivity = activity;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        mDownloadListener = listener;
    }

    /** A click on a click view is a click, on a creative view (also where it is in both lists) a creative click. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, TTNativeAd.this);
                }
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdCreativeClick(v, TTNativeAd.this);
                    download();
                }
            });
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        });
    }

    /** The first click downloads the app: a placeholder APK in the activity's cache folder. */
    private void download() {
        if (isDownloaded || mDownloadListener == null || mDownloadActivity == null) return;
        isDownloaded = true;
        File apk = new File(mDownloadActivity.getCacheDir(), mAdSlot.getCodeId() + ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(("placeholder app of " + mAdSlot.getCodeId()).getBytes());
        } catch (IOException e) {
            mDownloadListener.onDownloadFailed(0, 0, apk.getPath(), getTitle());
            return;
        }
        mDownloadListener.onIdle();
        mDownloadListener.onDownloadFinished(apk.length(), apk.getPath(), getTitle());
    }

    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(32, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
