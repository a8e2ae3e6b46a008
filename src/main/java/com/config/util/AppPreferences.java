/*
 * Deprecated facade that forwards reads and writes of the two base URL settings unchanged to
 * ConfigPreferences. It adds no logic, so null or missing values behave exactly as
 * ConfigPreferences handles them.
 */
package com.config.util;

import android.content.Context;

import com.config.config.ConfigPreferences;

@Deprecated
public class AppPreferences {

    @Deprecated
    public static String getBaseUrl(Context context) {
        return ConfigPreferences.getBaseUrl(context);
    }

    @Deprecated
    public static void setBaseUrl(Context context, String baseUrl) {
        ConfigPreferences.setBaseUrl(context, baseUrl);
    }

    @Deprecated
    public static String getBaseUrl_3(Context context) {
        return ConfigPreferences.getBaseUrl_3(context);
    }

    @Deprecated
    public static void setBaseUrl_3(Context context, String baseUrl_3) {
        ConfigPreferences.setBaseUrl_3(context, baseUrl_3);
    }
}
