/*
 * Resolves resource ids from names at run time through Resources.getIdentifier, which returns 0
 * when no resource of that name and type exists.
 */
package com.jc.jinchanlib.common;

import android.content.Context;

/** Looks up the app's resources by name, in the context's package. */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getId(Context context, String name) {
        return getResId(context, name, "id");
    }

    public static int getStyleId(Context context, String name) {
        return getResId(context, name, "style");
    }

    /**
     * Package-private; SDKUtils calls it directly for string ids. For example, (activity,
     * "jc_exit_message", "string") finds the string of that name in the context's package, or 0.
     */
    static int getResId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
