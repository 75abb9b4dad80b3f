/*
 * Thin wrappers over android.util.Log. The one-argument forms use the shared tag JCSDK, the
 * two-argument forms take the caller's tag, and errors only get the shared tag.
 */
package com.jc.jinchanlib.common;

import android.util.Log;

public class CommonLogUtil {

    private static final String LOGGER_TAG = "JCSDK";

    public static void d(String msg) {
        Log.d(LOGGER_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(LOGGER_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(LOGGER_TAG, msg);
    }
}
