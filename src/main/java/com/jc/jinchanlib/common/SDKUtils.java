/*
 * Builds an exit confirmation on the given activity, with its message and button texts resolved by
 * name through ResourceUtil.
 */
package com.jc.jinchanlib.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class SDKUtils {

    /** Asks whether to leave the game: confirming finishes the activity, cancelling only closes the dialog. */
    public static void exitDialog(final Activity activity) {
        // The negative button has no listener, but AlertDialog dismisses itself on any button
        // click, so cancelling only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(ResourceUtil.getResId(activity, "jc_exit_message", "string"))
                .setPositiveButton(ResourceUtil.getResId(activity, "jc_exit_confirm", "string"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // activity is final so that the anonymous listener can capture it; this
                        // finishes only that activity.
                        activity.finish();
                    }
                })
                .setNegativeButton(ResourceUtil.getResId(activity, "jc_exit_cancel", "string"), null)
                .show();
    }
}
