/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    /** There is nothing to ask for here. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
