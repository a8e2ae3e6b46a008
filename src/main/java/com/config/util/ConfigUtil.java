/*
 * Small helpers: a null-safe connection check and the current time in milliseconds as text.
 */
package com.config.util;

import android.content.Context;

import com.config.network.ConnectivityReceiver;

public class ConfigUtil {

    public static boolean isConnected(Context context) {
        // A null context counts as not connected.
        return context != null && ConnectivityReceiver.isConnected(context);
    }

    public static String getCurrentTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
