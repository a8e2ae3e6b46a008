/*
 * Writes debug logs under the tag "Config" or the statistics tag.
 */
package com.config.util;

import android.util.Log;

public class Logger {

    public static void d(String message) {
        // A null message logs as "null".
        Log.d("Config", String.valueOf(message));
    }

    public static void stats(String tag, String message) {
        Log.d(StatsConstant.APP_STATISTICS, tag + " : " + message);
    }
}
