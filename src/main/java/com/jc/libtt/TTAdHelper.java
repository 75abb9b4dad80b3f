/*
 * Connects one ad channel to the game-side JCSDKManage: initSDK registers an SDK adapter plus
 * banner, interstitial, rewarded video and splash adapters on a JCSDKManage.Builder, then calls
 * builder(). initSDK must run first, because it fills the static fields that the adapters and
 * helpers read later. When the SDK adapter's startInitChannelSDK succeeds, it creates mTTAdNative
 * and sets isSDKWork; the banner, interstitial, video and splash requests load ads through
 * mTTAdNative. Each ad adapter reads its ad id from the params JSON through AdConfig, builds a
 * one-ad AdSlot with getAdSlot, loads the ad, and reports results to the notify listener it stored
 * from the latest call. Banners and interstitials draw native ads into inflated layouts and fetch
 * the first image with DownloadImageTask.
 */
package com.jc.libtt;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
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
import com.jc.jinchanlib.JCSDKManage;
import com.jc.jinchanlib.SDKContext;
import com.jc.jinchanlib.common.CommonLogUtil;
import com.jc.jinchanlib.common.CommonUtil;
import com.jc.jinchanlib.common.InstallUtil;
import com.jc.jinchanlib.common.ResourceUtil;
import com.jc.jinchanlib.common.SDKUtils;
import com.jc.jinchanlib.control.AdConfig;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in static fields, so the adapters registered by the latest initSDK call share
 * one activity, one config and one ad-creation object.
 */
public class TTAdHelper {


    /**
     * Set by initSDK. getAdSlot reads the screen orientation from it, and the banner container
     * code uses it to measure the display and attach views.
     */
    private static Activity mActivity;
    /**
     * Stays null until the SDK adapter's startInitChannelSDK succeeds. The banner, interstitial,
     * video and splash adapters call it directly to load ads.
     */
    private static TTAdNative mTTAdNative; //创建广告的对象

    /**
     * Taken from SDKContext in initSDK and used by each adapter to pull values such as "adid" out
     * of its params JSON.
     */
    private static AdConfig mAdConfig;
    private static JCChannel mJCChannel;
    /**
     * Looked up again on each showSplash from the activity's layout, then used as the parent for
     * the loaded splash view.
     */
    private static FrameLayout mSplashContainer;
    /**
     * Replaced by addBannerViewGroup each time a banner loads. hideBanner clears it only after
     * removing it from a parent.
     */
    private static FrameLayout mBannerView; //banner广告显示容器
    private static final String LOGGER_TAG = TTAdHelper.class.getSimpleName();
    /**
     * Turns true only after startInitChannelSDK creates mTTAdNative. The banner, interstitial and
     * video adapters return it from isWork.
     */
    private static boolean isSDKWork = false;

    /**
     * Only stores the activity, channel and config, then registers the five adapters. Their
     * methods run later, when the built manager calls them, and they read pActivity and the static
     * fields captured here.
     */
    public static void initSDK(final Activity pActivity, final String groupId) {

        mActivity = pActivity;
        mJCChannel = JCChannel.CHANNEL_TT;
        mAdConfig = SDKContext.getInstance().getAdConfig();
        // The builder is bound to this activity, the group id and the TT channel; each add call
        // below attaches one adapter kind to it.
        JCSDKManage.Builder adBuilder = new JCSDKManage.Builder(pActivity, groupId, mJCChannel);

        adBuilder.addPluginSDKAdapter(new ChannelPluginSDKAdapter() {

            // Set during startInitChannelSDK and kept on this adapter instance after init.
            TTAdManager ttAdManager;

            @Override
            public void startInitChannelSDK(final String pParamsJson, final ChannelSDKNotifyInterface pChannelSDKNotifyInterface) {
                // Reads "appid" from the init params JSON; an empty or missing value stops init.
                final String appId = mAdConfig.getChannelInitParams(pParamsJson, "appid");
                CommonLogUtil.d("jcExtlog>","tt ad sdk init start---appid:"+appId);
                // On an empty appid, init fails with code "-1". mTTAdNative is not created in that
                // case, so later ad loads have no object to use.
                if(TextUtils.isEmpty(appId)){
                    isSDKWork = false;
                    pChannelSDKNotifyInterface.sendChannelSDKInitFailureCallback("-1", "appid is null");
                    return;
                }
                //初始化穿山甲SDK
                TTAdSdk.init(pActivity, new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(false)
                        .appName(CommonUtil.getAppName(pActivity))
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .debug(false)
                        .directDownloadNetworkType(4, 5, 3)
                        .supportMultiProcess(false)
                        .build());
                //获取SDK管理器对象
                ttAdManager = TTAdSdk.getAdManager();
                // Lets the SDK ask for whatever runtime permissions it needs, using the current
                // activity.
                ttAdManager.requestPermissionIfNecessary(pActivity);

                // This is set before isSDKWork and before success is reported. A listener that
                // reacts to the success callback can therefore load ads right away.
                mTTAdNative = ttAdManager.createAdNative(pActivity);//获取创建广告的对象
                CommonLogUtil.d("tt ad sdk init success...");
                isSDKWork = true;
                // Passes this adapter back with the success notice.
                pChannelSDKNotifyInterface.sendChannelSDKInitSuccessCallback(this);
            }

            @Override
            public String getChannelVersion() {
                // Reports no channel version.
                return null;
            }

            @Override
            public String getChannelName() {
                // The name comes from the CHANNEL_TT constant set in initSDK.
                return mJCChannel.getChannelName();
            }

            @Override
            public boolean isWork() {
                // Returns false whatever the init result; readiness for ads is reported through
                // isSDKWork by the ad adapters.
                return false;
            }

            @Override
            public void channelExitGame() {
              // Shows the shared exit dialog on the activity passed to initSDK.
              SDKUtils.exitDialog(pActivity);
            }
        });

        //====================================== banner ad==============================================
        adBuilder.addPluginBannerAdapter(new ChannelPluginBannerAdapter() {

            // These hold the adapter and listener from the most recent showBanner call. Async
            // load, show and click callbacks report to that latest caller, not to the caller that
            // started the load.
            ChannelPluginBannerAdapter _channelPluginBannerAdapter;
            ChannelBannerNotifyListener _channelBannerNotifyListener;
            // Path of an app file finished by the ad's download listener; the creative-click
            // handler installs from it when it is set.
            String file = "";

            @Override
            public void showBanner(String pParamsJson, final ChannelBannerNotifyListener pChannelBannerNotifyListener) {

                _channelPluginBannerAdapter = this;
                _channelBannerNotifyListener = pChannelBannerNotifyListener;
                // A new banner starts without a downloaded file, so an earlier ad's app is not
                // installed from it.
                file = "";
                // The banner ad id comes from the "adid" key of the banner params.
                String bannerId = mAdConfig.getChannelBannerParams(pParamsJson, "adid");
                // Asks for a 600x90 image with native ad type 1, passed as is to setNativeAdType.
                final AdSlot adSlot = getAdSlot(bannerId,600,90,1);

                // Any location other than "top", or none, places the banner at the bottom.
                final boolean isTop = "top".equals(mAdConfig.getChannelBannerParams(pParamsJson, "location"));
                // A missing or non-integer topmargin counts as 0.
                int topMargin = 0;
                try {
                    // The parsed margin is added to the banner's offset from the top or bottom
                    // edge in addBannerViewGroup.
                    topMargin = Integer.parseInt(mAdConfig.getChannelBannerParams(pParamsJson, "topmargin"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Final copy so the load callback below can capture the margin.
                final int tmar = topMargin;

                // An empty id with a listener present ends the call here with failure code "-1",
                // and no load is made.
                if(TextUtils.isEmpty(bannerId) && pChannelBannerNotifyListener != null){
                   pChannelBannerNotifyListener.sendChannelShowBannerFailure(this, "-1", "banner adid is null");
                    return;
                }
                CommonLogUtil.i(LOGGER_TAG, "tt ad [Banner] init...isTop? "+isTop);
                // The result arrives in this listener. The banner view is built only in
                // onNativeAdLoad, and success is reported only later, when the SDK calls onAdShow.
                mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        CommonLogUtil.i("tt ad banner load error : " + code + ", ", message);
                        // On a load error, any banner still shown from an earlier call is detached
                        // before the failure is reported.
                        hideBanner();
                        if(pChannelBannerNotifyListener != null){
                            pChannelBannerNotifyListener.sendChannelShowBannerFailure(_channelPluginBannerAdapter, "banner load error : " + code + ", ", message);
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<TTNativeAd> ads) {
                        CommonLogUtil.i("tt ad banner load success");
                        // Only the first ad is used, matching the ad count of 1 set in getAdSlot.
                        // A null first entry is logged and nothing is reported.
                        if(ads.get(0) == null){
                            CommonLogUtil.e("tt ad banner ads[0] is null");
                            return;
                        }

                        // Detaches the old container and creates a new mBannerView. Its attachment
                        // to the activity is posted to the UI thread, so it may happen after the
                        // lines below.
                        addBannerViewGroup(isTop, tmar);
                        // Inflated against mBannerView for layout params but not attached (false).
                        // It is attached explicitly after removeAllViews.
                        View bannerView = LayoutInflater.from(pActivity).inflate(ResourceUtil.getLayoutId(pActivity, "jc_tt_native_banner_ad_layout"),
                                mBannerView, false);
                        if(bannerView == null){
                            CommonLogUtil.e("tt ad banner view is null");
                            return;
                        }
                        // Clears any previous content so the container holds just this ad's view.
                        mBannerView.removeAllViews();
                        mBannerView.addView(bannerView);
                        TTNativeAd nativeAd = ads.get(0);

                        // Fills the title and description text views in the inflated layout from
                        // the ad's text.
                        TextView titleTv =  bannerView.findViewById(ResourceUtil.getId(pActivity, "tv_native_ad_title"));
                        titleTv.setText(nativeAd.getTitle());
                        TextView descTv =  bannerView.findViewById(ResourceUtil.getId(pActivity, "tv_native_ad_desc"));
                        descTv.setText(nativeAd.getDescription());
                        // The dislike image is handed to registerViewForInteraction below.
                        ImageView imgDislike = bannerView.findViewById(ResourceUtil.getId(pActivity,"img_native_dislike"));
                        // Only the first image is used, and only when it is valid. It is fetched
                        // off the main thread with no finish listener, so the banner shows at once
                        // and the picture fills in later.
                        if(nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
                            TTImage image = nativeAd.getImageList().get(0);
                            if (image != null && image.isValid()) {
                                ImageView im = bannerView.findViewById(ResourceUtil.getId(pActivity, "iv_native_image"));
                                new DownloadImageTask(im,null).execute(image.getImageUrl());
                            }
                        }

                        // Only ads of interaction type 4 get the activity for downloads and a
                        // download listener; other types skip this block.
                        if(nativeAd.getInteractionType() == 4) {
                            nativeAd.setActivityForDownloadApp(pActivity);
                            // Every callback only logs except onDownloadFinished, which records
                            // the downloaded file path.
                            nativeAd.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {
                                    CommonLogUtil.i("tt ad 开始下载");
                                }

                                @Override
                                public void onDownloadActive(long l, long l1, String s, String s1) {
                                    CommonLogUtil.i("tt ad 下载中---"+s+"---"+s1);
                                }

                                @Override
                                public void onDownloadPaused(long l, long l1, String s, String s1) {
                                    CommonLogUtil.i("tt ad 下载中---"+s+"---"+s1);
                                }

                                @Override
                                public void onDownloadFailed(long l, long l1, String s, String s1) {
                                    CommonLogUtil.e("tt ad 重新下载---"+s+"---"+s1);
                                }

                                @Override
                                public void onDownloadFinished(long l, String s, String s1) {
                                    CommonLogUtil.e("tt ad 点击安装---"+s+"---"+s1);
                                    // The path is kept on the adapter instance until the next
                                    // showBanner clears it.
                                    file = s;
                                }

                                @Override
                                public void onInstalled(String s, String s1) {
                                    CommonLogUtil.i("tt ad 点击打开---"+s+"---"+s1);
                                }
                            });
                        }

                        //点击回调区域
                        List<View> clickViewList = new ArrayList<>();
                        // The whole banner view serves as both the click area and the creative
                        // area.
                        clickViewList.add(bannerView);
                        //创意回调区域
                        List<View> creativeViewList = new ArrayList<>();
                        creativeViewList.add(bannerView);
                        // Registers the layout with the SDK so it can track shows and clicks. The
                        // dislike image is passed as the dislike view.
                        nativeAd.registerViewForInteraction((ViewGroup) bannerView, clickViewList, creativeViewList, imgDislike, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                if (ad != null) {
                                    CommonLogUtil.i("tt ad banner clicked");
                                }
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                if (ad != null) {
                                    CommonLogUtil.i("tt ad banner creatice clicked");
                                    // Installs only when a download has finished since this
                                    // showBanner began and the ad has interaction type 4;
                                    // otherwise a creative click just logs.
                                    if(!TextUtils.isEmpty(file) && nativeAd.getInteractionType() == 4)InstallUtil.install(pActivity,file);
                                }
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                if (ad != null) {
                                    CommonLogUtil.i("tt ad banner show");
                                    // Success is reported when the SDK reports the ad shown, to
                                    // the listener from the latest showBanner call.
                                    if(_channelBannerNotifyListener != null){
                                        _channelBannerNotifyListener.sendChannelShowBannerSuccess(_channelPluginBannerAdapter);
                                    }
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public boolean isWork() {
                // Tracks SDK init success rather than whether a banner is loaded.
                return isSDKWork;
            }
        });
        //===============================================inter ad========================================================================

        adBuilder.addPluginInterAdapter(new ChannelPluginInterAdapter() {

            // Adapter and listener from the latest requestInterAd call; load, show and close
            // callbacks report to them.
            ChannelPluginInterAdapter _channelPluginInterAdapter;
            ChannelInterNotifyAdListener _channelInterNotifyAdListener;
            TTInteractionAd mTTInteractionAd;
            // The last loaded native ad. showInterAd reads it directly, so it must be set before a
            // show.
            TTNativeAd ad;
            // Set on load and cleared on load error or on show; together with a non-null ad it
            // forms isInterAdReady.
            boolean isIReady = false;

            @Override
            public void requestInterAd(final String pParamsJson, final ChannelInterNotifyAdListener pChannelInterNotifyAdListener) {

                _channelPluginInterAdapter = this;
                _channelInterNotifyAdListener = pChannelInterNotifyAdListener;
                String interId = mAdConfig.getChannelInterParams(pParamsJson, "adid");
                // An empty ad id fails at once with code "-1" and no load.
                if(TextUtils.isEmpty(interId) ){
                    _channelInterNotifyAdListener.sendChannelRequestFailure(_channelPluginInterAdapter,"-1", "inter adid is null");
                    return;
                }
                // If a loaded ad has not been shown yet, success is reported again and no new load
                // is made, so that ad is reused.
                if(isInterAdReady() && _channelInterNotifyAdListener != null){
                    _channelInterNotifyAdListener.sendChannelRequestSuccess(_channelPluginInterAdapter); return;
                }
                // Asks for a 600x600 image with native ad type 2.
                AdSlot adSlot = getAdSlot(interId,600,600,2);

                mTTAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        CommonLogUtil.e("tt ad inter load error");
                        // A failed load clears readiness. The earlier ad object is kept, but
                        // isInterAdReady now returns false.
                        isIReady = false;
                        if(_channelInterNotifyAdListener != null){
                            _channelInterNotifyAdListener.sendChannelRequestFailure(_channelPluginInterAdapter,code+"", message);
                        }
                    }

                    @Override
                    public void onNativeAdLoad(List<TTNativeAd> ads) {
                        CommonLogUtil.i("tt ad inter load success");
                        if(ads.get(0) == null) return;
                        // Only the first ad is kept. A null first entry leaves ad and readiness
                        // unchanged and reports nothing.
                        ad = ads.get(0);
                        isIReady = true;
                        if(_channelInterNotifyAdListener != null)_channelInterNotifyAdListener.sendChannelRequestSuccess(_channelPluginInterAdapter);
                    }
                });
            }

            @Override
            public boolean isInterAdReady() {
                // Ready only when an ad was loaded and has not been shown since.
                if(ad == null)
                return false;

                return isIReady;
            }

            // Call only after isInterAdReady returns true, since the stored ad is used without a
            // check. Builds a dialog per call, binds the ad to it, and shows it either after the
            // image download or at once.
            @Override
            public void showInterAd() {

                final Dialog mAdDialog = new Dialog(pActivity, ResourceUtil.getStyleId(pActivity,"native_insert_dialog"));
                // Not cancelable, so the back key does not close it; it closes through the close
                // icon or an ad click.
                mAdDialog.setCancelable(false);
                mAdDialog.setContentView(ResourceUtil.getLayoutId(pActivity,"jc_tt_native_insert_ad_layout"));

                final ViewGroup mRootView = mAdDialog.findViewById(ResourceUtil.getId(pActivity,"native_insert_ad_root"));
                final ImageView mAdImageView = mAdDialog.findViewById(ResourceUtil.getId(pActivity,"native_insert_ad_img"));
                DisplayMetrics dm = pActivity.getResources().getDisplayMetrics();
                // The image view is at most the screen width and at least a third of it in both
                // width and height. For example, 1080 px wide gives a maximum of 1080 and a
                // minimum of 360 by 360.
                int maxWidth = (null == dm)?0:dm.widthPixels;
                int minWidth = maxWidth / 3;
                mAdImageView.setMaxWidth(maxWidth);
                mAdImageView.setMinimumWidth(minWidth);
                mAdImageView.setMinimumHeight(minWidth);
                ImageView mCloseImageView = mAdDialog.findViewById(ResourceUtil.getId(pActivity,"native_insert_close_icon_img"));
                TextView mDislikeView = mAdDialog.findViewById(ResourceUtil.getId(pActivity,"native_insert_dislike_text"));
                ImageView iv =  mAdDialog.findViewById(ResourceUtil.getId(pActivity,"native_insert_ad_logo"));
                // Shows the ad's logo bitmap in the logo view.
                iv.setImageBitmap(ad.getAdLogo());

                 mCloseImageView.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                         // Closing through the icon dismisses the dialog and reports the ad as
                         // closed, as the two click callbacks below do.
                         mAdDialog.dismiss();
                         if (_channelInterNotifyAdListener != null){
                             _channelInterNotifyAdListener.sendChannelClosed(_channelPluginInterAdapter, true);
                         }
                     }
                 });

                //点击回调区域
                List<View> clickViewList = new ArrayList<>();
                // Only the image view is the click and creative area; the dislike text view is
                // passed as the dislike view.
                clickViewList.add(mAdImageView);
                //创意回调区域
                List<View> creativeViewList = new ArrayList<>();
                creativeViewList.add(mAdImageView);
                ad.registerViewForInteraction(mRootView, clickViewList, creativeViewList, mDislikeView, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        if(ad != null){
                            CommonLogUtil.i("tt ad inter clicked");
                        }
                        // A click dismisses the dialog and reports the ad closed with true, the
                        // same as the close icon.
                        mAdDialog.dismiss();
                        if (_channelInterNotifyAdListener != null){
                            _channelInterNotifyAdListener.sendChannelClosed(_channelPluginInterAdapter, true);
                        }
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        if(ad != null){
                            CommonLogUtil.i("tt ad inter creative click");
                        }
                        mAdDialog.dismiss();
                        if (_channelInterNotifyAdListener != null){
                            _channelInterNotifyAdListener.sendChannelClosed(_channelPluginInterAdapter, true);
                        }
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        if(ad != null){
                            CommonLogUtil.i("tt ad inter show");
                        }
                        // Clearing readiness here makes the next requestInterAd load a new ad
                        // instead of reusing this one.
                        isIReady = false;
                        if (_channelInterNotifyAdListener != null)_channelInterNotifyAdListener.sendChannelShowSuccess(_channelPluginInterAdapter);
                    }
                });
                // Only the first image is used, and only when it is valid.
                if(ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                    TTImage image = ad.getImageList().get(0);
                    if (image != null && image.isValid()) {
                        // finish runs in onPostExecute even when the download fails, so the dialog
                        // shows either way, with no bitmap on failure.
                        new DownloadImageTask(mAdImageView,new DownloadImageTask.DownloadListener(){
                            @Override
                            public void finish() {
                                // With a valid first image the dialog is shown from the image
                                // download callback.
                                mAdDialog.show();
                            }
                        }).execute(image.getImageUrl());
                        // Returning here keeps the dialog from being shown twice.
                        return;
                    }
                }
                // Without a valid first image the dialog is shown at once, with no image.
                mAdDialog.show();
            }

            @Override
            public boolean isWork() {
                return isSDKWork;
            }
        });

        //==========================================video ad========================================================================
        adBuilder.addPluginRewardVideoAdapter(new ChannelPluginRewardVideoAdapter() {

            // Holds the loaded video ad and the adapter and listener from the latest requestVideo.
            // isVReady is set on load or cache and cleared on error or show.
            TTRewardVideoAd mttRewardVideoAd;
            ChannelPluginRewardVideoAdapter _channelPluginRewardVideoAdapter;
            ChannelRewardVideoNotifyListener _channelRewardVideoNotifyListener;
            boolean isVReady = false;
            @Override
            public void requestVideo(String pParamsJson, final ChannelRewardVideoNotifyListener pChannelRewardVideoNotifyListener) {

                _channelPluginRewardVideoAdapter = this;
                _channelRewardVideoNotifyListener = pChannelRewardVideoNotifyListener;
                // The ad id is passed without an emptiness check. The size is 1080x1920, and -1
                // makes getAdSlot skip the native ad type.
                AdSlot adSlot = getAdSlot(mAdConfig.getChannelVideoParams(pParamsJson, "adid"), 1080, 1920,-1);
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        CommonLogUtil.i("tt video request error, code:"+code, "meg: "+message);
                        isVReady = false;
                        // Failure is always reported with code "-1"; only the SDK message is
                        // passed on.
                        _channelRewardVideoNotifyListener.sendChannelRequestFailure(_channelPluginRewardVideoAdapter,"-1", message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                        CommonLogUtil.i("tt ad video loaded");
                        // Stored before the interaction listener is attached, so showVideo uses
                        // the ad that carries this listener.
                        mttRewardVideoAd = ttRewardVideoAd;

                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                CommonLogUtil.i("tt ad video on show");
                                // Readiness is cleared once the ad is shown, so the used ad is not
                                // shown again before the next load.
                                isVReady = false;
                                if(_channelRewardVideoNotifyListener != null)_channelRewardVideoNotifyListener.sendChannelShowSuccess(_channelPluginRewardVideoAdapter);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                CommonLogUtil.i("tt ad video bar clicked");
                            }

                            @Override
                            public void onAdClose() {
                                CommonLogUtil.i("tt ad video on close");
                                // Reports the close with true on every close, whether or not the
                                // video finished.
                                if (_channelRewardVideoNotifyListener != null)_channelRewardVideoNotifyListener.sendChannelClosed(_channelPluginRewardVideoAdapter, true);
                            }

                            @Override
                            public void onVideoComplete() {
                                CommonLogUtil.i("tt ad video complete");
                                // The reward is sent when the video completes; onRewardVerify
                                // below only logs.
                                if (_channelRewardVideoNotifyListener != null)_channelRewardVideoNotifyListener.sendChannelRewarded(_channelPluginRewardVideoAdapter, true);
                            }

                            @Override
                            public void onVideoError() {
                                CommonLogUtil.i("tt ad video load error");
                                // A playback error is reported as a show failure with code "-1".
                                if(_channelRewardVideoNotifyListener != null)_channelRewardVideoNotifyListener.sendChannelShowFailure(_channelPluginRewardVideoAdapter, "-1", "load error");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify,  int rewardAmount, String rewardName) {
                                // The verify result, amount and name are logged under the same
                                // text as completion and not passed on.
                                CommonLogUtil.i("tt ad video complete");
                            }

                            @Override
                            public void onSkippedVideo() {
                                CommonLogUtil.i("tt ad video onSkippedVideo");
                            }
                        });
                        // Readiness and request success come right after load. onRewardVideoCached
                        // may set them again, so a listener can get two request successes for one
                        // ad.
                        isVReady = true;
                        if(_channelRewardVideoNotifyListener != null)_channelRewardVideoNotifyListener.sendChannelRequestSuccess(_channelPluginRewardVideoAdapter);
                    }

                    @Override
                    public void onRewardVideoCached() {
                       CommonLogUtil.i("tt video load cached");
                        // Marks the ad ready again once the video is cached and repeats the
                        // success notice.
                        isVReady = true;
                        if(_channelRewardVideoNotifyListener != null)_channelRewardVideoNotifyListener.sendChannelRequestSuccess(_channelPluginRewardVideoAdapter);
                    }
                });
            }

            @Override
            public boolean isVideoReady() {
                // Ready only when an ad was loaded and has not been shown since its last load or
                // cache callback.
                if(mttRewardVideoAd == null)
                return false;

                return isVReady;
            }

            @Override
            public void showVideo() {
                // Expects a loaded ad; call after isVideoReady returns true.
                mttRewardVideoAd.showRewardVideoAd(pActivity);
            }

            @Override
            public boolean isWork() {
                // Tracks SDK init success rather than whether a video is loaded.
                return isSDKWork;
            }
        });

        //========================================splash========================================================================
        adBuilder.addPluginSplashAdapter(new ChannelPluginSplashAdapter() {
            // Adapter and listener from the latest showSplash call, used by the load and show
            // callbacks.
            ChannelPluginSplashAdapter _channelPluginSplashAdapter;
            ChannelSplashNotifyListener _channelSplashNotifyListener;

            @Override
            public void showSplash(String pParamsJson, final ChannelSplashNotifyListener pChannelSplashNotifyListener) {

                // The slot uses a 1x1 image size and -1, so no native ad type is set.
                AdSlot adSlot = getAdSlot(mAdConfig.getChannelOpenParams(pParamsJson, "adid"), 1, 1, -1);
                _channelPluginSplashAdapter = this;
                _channelSplashNotifyListener = pChannelSplashNotifyListener;
                // The container must exist in the current activity's layout under
                // R.id.splash_container.
                mSplashContainer = pActivity.findViewById(R.id.splash_container);
                // The 3000 passed after the listener is the splash load time limit. When it runs
                // out, onTimeout reports failure.
                mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code,  String message) {
                        CommonLogUtil.i("splash ad request error");
                        // Load errors reach the listener as code "-1", with the SDK message after
                        // "show error:".
                        _channelSplashNotifyListener.sendChannelShowSplashFailure(_channelPluginSplashAdapter, "-1", "show error:"+message);
                    }

                    @Override
                    public void onTimeout() {
                        CommonLogUtil.i("splash request time out...");
                        _channelSplashNotifyListener.sendChannelShowSplashFailure(_channelPluginSplashAdapter, "-1", "time out");
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        CommonLogUtil.i("splash request success...");
                        // A null ad ends the callback without notifying the listener.
                        if (ttSplashAd == null) {
                            return;
                        }

                        View view = ttSplashAd.getSplashView();
                        // The SDK's splash view is added to the container; this adapter does not
                        // remove it later.
                        mSplashContainer.addView(view);

                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener(){

                            @Override
                            public void onAdClicked(View view,  int type) {
                                CommonLogUtil.i("tt splash on clicked");
                            }

                            @Override
                            public void onAdShow(View view,  int type) {
                                CommonLogUtil.i("tt splash on show");
                                // Success is reported when the splash is shown, not when it loads.
                                _channelSplashNotifyListener.sendChannelShowSplashSuccess(_channelPluginSplashAdapter);
                            }

                            @Override
                            public void onAdSkip() {
                                // Skip and time-over only log; no close or finish notice is sent
                                // from this adapter.
                                CommonLogUtil.i("tt splash on skip");
                            }

                            @Override
                            public void onAdTimeOver() {
                                CommonLogUtil.i("tt splash on time over");
                            }
                        });
                    }
                }, 3000);
            }

            @Override
            public boolean isWork() {
                // Returns false whatever the init result.
                return false;
            }
        });

        // Completes registration of the five adapters added above.
        adBuilder.builder();
    }

    /**
     * Every slot requests one ad with the same reward name, amount, user id and media extra.
     */
    private static AdSlot getAdSlot(String codeId, int width, int height, int adType) {

        // Orientation is read at request time, so a slot built after a rotation asks for the new
        // orientation.
        Configuration pConfiguration = mActivity.getResources().getConfiguration();
        int pOri = pConfiguration.orientation;
        AdSlot  adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位ID
                .setImageAcceptedSize(width, height) //预留广告加载的大小
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(2)  //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(pOri) //期望视频的播放方向
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        // -1 表示不设置原生广告类型
        if(adType != -1)adSlot.setNativeAdType(adType);
        // For example, the banner call (id, 600, 90, 1) gets a 600x90 image size and native type
        // 1. The video call (id, 1080, 1920, -1) leaves the native type unset.
        return adSlot;
    }

    /****
     *
     *  添加广告容器
     *
     * ****/
    private static void addBannerViewGroup(boolean isTop, int tmar) {

        // Detaches the previous container, if it has a parent, before a new one replaces
        // mBannerView.
        hideBanner();

        // The container is created on the calling thread but attached in the UI-thread runnable
        // below.
        mBannerView = new FrameLayout(mActivity);
        DisplayMetrics dm = new DisplayMetrics();
        // Measures the default display's full pixel size, which is used for both the banner width
        // and its vertical position.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        int height_coefficient = 10;
        // Landscape uses a larger share of the screen height. A 1920x1080 screen gives 1080 / 6 =
        // 180 px tall, against 1920 / 10 = 192 px in portrait.
        if(screenHeight< screenWidth)//横屏
            height_coefficient = 6;

        // Leaves 10 px on each side, matching the left margin below; 1080 wide gives 1060.
        final int fwidth = screenWidth - 20;
        final int fheight = screenHeight / height_coefficient;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fwidth, fheight);
                layoutParams.leftMargin = 10;
                if(isTop) {
                    // Top placement puts the banner 50 px plus the configured margin below the top
                    // edge.
                    layoutParams.topMargin = tmar + 50;
                }else{
                    // Bottom placement keeps 50 px plus the margin under the banner. For example,
                    // 1920 - 50 - 192 - 0 = 1678 px from the top in portrait.
                    layoutParams.topMargin = screenHeight -  50 - fheight- tmar;
                }
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                mBannerView.setLayoutParams(layoutParams);
                // The alpha of 00 makes the container background fully transparent.
                mBannerView.setBackgroundColor(Color.parseColor("#00FF0000"));
                // Added on top of the activity's existing content rather than inside a layout from
                // the game.
                mActivity.addContentView(mBannerView, layoutParams);
            }
        });
    }

    /*****
     *
     * 隐藏广告容器
     *
     *****/
    private  static void hideBanner() {
        // Only a container attached to a parent is removed and forgotten.
        if (mBannerView != null) {
            ViewGroup viewGroup = (ViewGroup) mBannerView.getParent();
            // A container whose attach runnable has not run yet has no parent, so it is left in
            // place and mBannerView keeps pointing at it.
            if(viewGroup == null) return;
            viewGroup.removeView(mBannerView);
            mBannerView = null;
        }
    }

    /******
     *
     * 图片异步加载资源
     *
     ******/
    public static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * The target view and an optional listener; the listener may be null, as the banner code
         * passes.
         */
        ImageView mImageView;
        DownloadListener mDownloadListener;
        /**
         * Lets a caller act once the download ends, whether it succeeded or not.
         */
        public interface DownloadListener{
             void finish();
        }

        public DownloadImageTask(ImageView imageView, DownloadListener downloadListener){
            mImageView = imageView;
            mDownloadListener = downloadListener;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used; any further arguments to execute are ignored.
            String urldisplay = urls[0];
            Bitmap mIcon = null;
            // try-with-resources closes the stream whether decoding succeeds or fails.
            try (InputStream in = new URL(urldisplay).openStream()) {
                mIcon = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The listener runs before the bitmap is set. A null result from a failed download is
            // still passed to setImageBitmap.
            if(mDownloadListener != null)mDownloadListener.finish();
            mImageView.setImageBitmap(result);
        }
    }
}
