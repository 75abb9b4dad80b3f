/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager sAdManager;

    public static void init(Context context, TTAdConfig config) {
        sAdManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
