package com.jc.jinchanlib.common;

import android.content.Context;

public class CommonUtil {

    /** The application's label from the manifest. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
