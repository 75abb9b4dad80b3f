/*
 * Drives the TT channel end to end through MainActivity and the manager. Results are checked only
 * through the manager's log lines, the views and dialogs added to the activity, and the intents
 * started. Image loads run as AsyncTasks on a paused executor, so each test decides when they
 * finish, and looper idling delivers posted work. Several tests call TTAdHelper.initSDK again with
 * another group to reach settings that fail or place the banner differently; this replaces the
 * manager that getInstance() returns.
 */
package com.jc.libtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jc.jinchanlib.JCSDKManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/** The jobs of the TT channel, through MainActivity, JCSDKManage and TTAdHelper on the ad network stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * AsyncTask work queues here and runs only on runAll(), so a test can check state before the
     * images arrive.
     */
    private final PausedExecutorService mImageLoads = new PausedExecutorService();
    private MainActivity mActivity;

    @Before
    public void setUp() {
        // This must come before building the activity, so that tasks started during onCreate are
        // held too.
        ShadowPausedAsyncTask.overrideExecutor(mImageLoads);
        // setup() runs the lifecycle through resume; onCreate inits the channel with jc_tt_game
        // and asks for the splash.
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Runs everything posted to the main looper, such as callbacks and dialog dismissals.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The order matters: runAll finishes the background loads, then idling delivers the results
     * they posted to the main thread.
     */
    private void loadImages() {
        mImageLoads.runAll();
        idle();
    }

    /**
     * Gives one line per message logged under the manager's tag, each ending in a newline, so
     * tests can match whole lines with contains or endsWith.
     */
    private static String managerLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JCSDKManage")) log.append(item.msg).append('\n');
        return log.toString();
    }

    /** The banner container, added last to the activity's content. */
    private FrameLayout banner() {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        // Exactly two children: the layout set in onCreate and one banner container. A repeated
        // showBanner must reuse that container, not add another.
        assertEquals(2, content.getChildCount());
        return (FrameLayout) content.getChildAt(1);
    }

    @Test
    public void startInitsTheChannelAndShowsTheSplash() {
        ViewGroup splashContainer = mActivity.findViewById(R.id.splash_container);
        // The splash container holds one visible view, and the log shows that both init and the
        // splash succeeded.
        assertEquals(1, splashContainer.getChildCount());
        assertTrue(splashContainer.getChildAt(0).isShown());
        assertTrue(managerLog().contains("tt sdk init success\n"));
        assertTrue(managerLog().contains("tt splash show success\n"));
    }

    @Test
    public void initFailureKeepsEveryAdCallFromTheAdapters() {
        // Group jc_tt_no_appid makes init fail with code -1, so the new manager never becomes
        // ready.
        TTAdHelper.initSDK(mActivity, "jc_tt_no_appid");
        assertTrue(managerLog().contains("tt sdk init failure, code:-1, msg:appid is null"));
        // Cleared so that the next assertion sees only the lines from the four calls below.
        ShadowLog.clear();
        JCSDKManage manager = JCSDKManage.getInstance();
        manager.showBanner();
        manager.requestInterAd();
        manager.requestVideo();
        manager.showSplash();
        idle();
        // Expects exactly one skip line per call, in call order, and nothing else from the
        // manager.
        assertEquals("tt showBanner skipped: not ready\ntt requestInterAd skipped: not ready\n"
                + "tt requestVideo skipped: not ready\ntt showSplash skipped: not ready\n", managerLog());
        // No lines under JCSDK or TTAdHelper, because the calls never got past the manager's gate.
        assertTrue(ShadowLog.getLogsForTag("JCSDK").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("TTAdHelper").isEmpty());
    }

    @Test
    public void emptyAdidsAreReportedAsFailures() {
        // Init succeeds for this group, so each call reaches its adapter, and each adapter reports
        // a failure with code -1.
        TTAdHelper.initSDK(mActivity, "jc_tt_empty_adids");
        JCSDKManage manager = JCSDKManage.getInstance();
        manager.showBanner();
        manager.requestInterAd();
        manager.requestVideo();
        manager.showSplash();
        String log = managerLog();
        assertTrue(log.contains("tt banner show failure, code:-1, msg:banner adid is null"));
        assertTrue(log.contains("tt inter request failure, code:-1, msg:inter adid is null"));
        // For video and splash only the code is checked, not the message.
        assertTrue(log.contains("tt video request failure, code:-1"));
        assertTrue(log.contains("tt splash show failure, code:-1"));
    }

    @Test
    public void bannerIsPlacedAtTheTopThenAtTheBottomWithTheAd() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        JCSDKManage.getInstance().showBanner();
        // The banner's image arrives only after the held load runs.
        loadImages();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner().getLayoutParams();
        // On an 800-pixel-tall, 480-wide screen, for example, this expects width 460 and height
        // 80, with margins 10 left and 50 top.
        assertEquals(dm.widthPixels - 20, params.width);
        assertEquals(dm.heightPixels / 10, params.height);
        assertEquals(10, params.leftMargin);
        assertEquals(50, params.topMargin);
        assertEquals("Ad jc_tt_banner", ((TextView) banner().findViewById(R.id.tv_native_ad_title)).getText().toString());
        assertTrue(((TextView) banner().findViewById(R.id.tv_native_ad_desc)).getText().toString().contains("jc_tt_banner"));
        assertNotNull(((ImageView) banner().findViewById(R.id.iv_native_image)).getDrawable());
        assertTrue(managerLog().contains("tt banner show success\n"));

        // Group jc_tt_bottom moves the banner down: topMargin = height - 50 - height/10 - 20, for
        // example 800 - 50 - 80 - 20 = 650.
        TTAdHelper.initSDK(mActivity, "jc_tt_bottom");
        JCSDKManage.getInstance().showBanner();
        // A plain idle is enough here, because only the layout params are checked, not the image.
        idle();
        params = (FrameLayout.LayoutParams) banner().getLayoutParams();
        assertEquals(dm.heightPixels - 50 - dm.heightPixels / 10 - 20, params.topMargin);

        TTAdHelper.initSDK(mActivity, "jc_tt_no_location");
        JCSDKManage.getInstance().showBanner();
        idle();
        params = (FrameLayout.LayoutParams) banner().getLayoutParams();
        // Group jc_tt_no_location drops the trailing 20: 800 - 50 - 80 = 670.
        assertEquals(dm.heightPixels - 50 - dm.heightPixels / 10, params.topMargin);
    }

    @Test
    public void downloadBannerDownloadsOnTheFirstCreativeClickAndInstallsOnTheNext() {
        JCSDKManage.getInstance().showBanner();
        idle();
        View ad = banner().getChildAt(0);
        // The first click on the ad starts no activity.
        ad.performClick();
        // getNextStartedActivity also removes the intent it returns, so later checks see only new
        // starts.
        assertNull(shadowOf(mActivity.getApplication()).getNextStartedActivity());
        ad.performClick();
        // The second click fires the intent InstallUtil.install builds: the view action, the APK
        // type, the new-task flag and a file that exists.
        Intent install = shadowOf(mActivity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(new File(install.getData().getPath()).isFile());

        // A freshly shown banner starts over: its first click again starts nothing.
        JCSDKManage.getInstance().showBanner();
        idle();
        banner().getChildAt(0).performClick();
        assertNull(shadowOf(mActivity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void interstitialShowsOnceItsImageLoadsAndCloses() {
        JCSDKManage manager = JCSDKManage.getInstance();
        manager.requestInterAd();
        // Request success is logged right away, before any image load.
        assertTrue(managerLog().contains("tt inter request success\n"));
        manager.showInterAd();
        idle();
        // No dialog after idling: the show waits on the image, which is still held in the paused
        // executor.
        assertNull(ShadowDialog.getLatestDialog());
        loadImages();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.native_insert_ad_logo)).getDrawable());
        assertTrue(managerLog().contains("tt inter show success\n"));
        manager.showInterAd();
        // Once shown, the ad is no longer ready, so a second show is skipped.
        assertTrue(managerLog().contains("tt showInterAd skipped: not ready\n"));
        dialog.findViewById(R.id.native_insert_close_icon_img).performClick();
        assertFalse(dialog.isShowing());
        // Closing with the icon dismisses the dialog and makes "closed: true" the last log line.
        assertTrue(managerLog().endsWith("tt inter closed: true\n"));

        ShadowLog.clear();
        manager.requestInterAd();
        manager.showInterAd();
        loadImages();
        dialog = ShadowDialog.getLatestDialog();
        // In the second round, clicking the ad image itself also dismisses the dialog and reports
        // the close.
        dialog.findViewById(R.id.native_insert_ad_img).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(managerLog().contains("tt inter closed: true\n"));
    }

    @Test
    public void rewardVideoShowsOnlyOnceLoadedAndRewards() {
        JCSDKManage manager = JCSDKManage.getInstance();
        manager.showVideo();
        // Before any request the adapter reports not ready; the skip line is the same as for a
        // channel that never initialized.
        assertTrue(managerLog().contains("tt showVideo skipped: not ready\n"));
        manager.requestVideo();
        assertTrue(managerLog().contains("tt video request success\n"));
        manager.showVideo();
        // Show, reward and close are all reported during showVideo itself, in that order, with no
        // idling.
        assertTrue(managerLog().endsWith("tt video show success\ntt video rewarded: true\ntt video closed: true\n"));
        manager.showVideo();
        // The shown video is used up, so another show is skipped until the next request.
        assertTrue(managerLog().endsWith("tt showVideo skipped: not ready\n"));
    }

    @Test
    public void exitDialogFinishesOnlyWhenConfirmed() {
        // The back key reaches MainActivity.onKeyDown, which calls exitGame; the test expects an
        // alert dialog to follow.
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog and leaves the activity running.
        assertFalse(mActivity.isFinishing());
        mActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming finishes the activity.
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void badImageUrlStillTellsTheListener() {
        ImageView imageView = new ImageView(mActivity);
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] isFinished = {false};
        new TTAdHelper.DownloadImageTask(imageView, new TTAdHelper.DownloadImageTask.DownloadListener() {
            @Override
            public void finish() {
                isFinished[0] = true;
            }
        }).execute("no such url");
        loadImages();
        // The listener's finish() must still be called when the URL can't be used, and the view
        // ends up with a BitmapDrawable that has no bitmap.
        assertTrue(isFinished[0]);
        assertNull(((BitmapDrawable) imageView.getDrawable()).getBitmap());
    }
}
