/*
 * Writes debug and error logs under the tag "Helper", or under a caller's tag.
 */
package com.helper.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "Helper";

    public static void d(String message) {
        // String.valueOf lets a null message log as "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
