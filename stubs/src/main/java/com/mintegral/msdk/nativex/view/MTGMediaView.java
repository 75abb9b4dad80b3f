/* Stand-in for the media view of the other ad SDK (no registry here serves it): just what MTGMediaViewHandler calls. */
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MTGMediaView extends FrameLayout {

    final MTGMediaViewHandler mHandler = new MTGMediaViewHandler(this);
    int mRefreshCount = 0;
    boolean isMediaStarted = false;

    public MTGMediaView(Context context) {
        super(context);
    }

    /** The view refreshes itself. */
    static void access$4800(MTGMediaView mediaView) {
        mediaView.invalidate();
        mediaView.mRefreshCount++;
    }

    /** Whether the given view is shown. */
    static boolean access$5000(MTGMediaView mediaView, View view) {
        return view.isShown();
    }

    /** The view starts its media. */
    static void access$5300(MTGMediaView mediaView) {
        mediaView.isMediaStarted = true;
    }
}
