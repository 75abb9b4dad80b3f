/*
 * Hands an APK on disk to the system installer through a view intent carrying a file Uri and the
 * APK MIME type.
 */
package com.jc.jinchanlib.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class InstallUtil {

    /** Asks the system to install the APK at apkPath. */
    public static void install(Context context, String apkPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // The context may not be an activity, and starting an activity from a non-activity context
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CommonLogUtil.i("install apk: " + apkPath);
        context.startActivity(intent);
    }
}
