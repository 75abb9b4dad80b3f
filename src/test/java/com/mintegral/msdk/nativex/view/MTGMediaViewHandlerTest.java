/*
 * Checks the message cases of MTGMediaViewHandler on a fresh MTGMediaView. A message with what 1
 * increments mRefreshCount, and what 3 sets isMediaStarted only when its obj is a view that is
 * shown. Code 2, code 7, a code-3 message with no obj or a hidden view, and a null message change
 * neither field.
 */
package com.mintegral.msdk.nativex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MTGMediaViewHandlerTest {

    @Test
    public void handlerRefreshesOnOneAndStartsOnThreeOnlyWithAShownView() {
        // A real activity is needed so that the views can be attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MTGMediaView mediaView = new MTGMediaView(activity);
        FrameLayout screen = new FrameLayout(activity);
        View shown = new View(activity);
        View hidden = new View(activity);
        hidden.setVisibility(View.INVISIBLE);
        screen.addView(shown);
        screen.addView(hidden);
        // Attaching the screen makes the visible view pass isShown(), which needs a window and
        // every ancestor visible; the invisible sibling still fails it.
        activity.setContentView(screen);
        MTGMediaViewHandler handler = mediaView.mHandler;

        handler.handleMessage(Message.obtain(handler, 1));
        assertEquals(1, mediaView.mRefreshCount);

        handler.handleMessage(Message.obtain(handler, 3, hidden));
        handler.handleMessage(Message.obtain(handler, 3));
        handler.handleMessage(Message.obtain(handler, 2));
        handler.handleMessage(Message.obtain(handler, 7));
        // A null message must be ignored without throwing.
        handler.handleMessage(null);
        assertFalse(mediaView.isMediaStarted);
        assertEquals(1, mediaView.mRefreshCount);

        handler.handleMessage(Message.obtain(handler, 3, shown));
        assertTrue(mediaView.isMediaStarted);
    }
}
