/* Stand-in for the TT ad network's SDK (no registry here serves it): it answers from the request, with no network. */
package com.bytedance.sdk.openadsdk;

import android.text.TextUtils;

public class TTImage {

    private final String mImageUrl;

    TTImage(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mImageUrl);
    }

    public String getImageUrl() {
        return mImageUrl;
    }
}
