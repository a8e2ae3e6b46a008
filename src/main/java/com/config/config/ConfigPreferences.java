/*
 * Wraps one process-wide SharedPreferences file, named after the app package, behind static and
 * instance accessors. Every path first goes through initSharedPreferenceObj, which caches the
 * object in a static field. Static methods read and write raw keys. The instance getString and
 * putString prefix each key with the package name, so the two families never see each other's
 * entries. The base URL getters return built-in hostnames until a setter stores a replacement.
 */
package com.config.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigPreferences {

    private static final String IS_ENABLE_STATISTICS = "isEnableStatistics";
    private static final String LAST_STATS = "last_stats";
    public static final String CONFIG_LEVEL_STATS = "config_level_stats";
    private static final String IS_ENABLE_UPCOMING_ACTIVITIES = "is_enable_upcoming_activities";

    public static final String API_URL = "api_url";
    public static final String API_URL_3 = "api_url_3";

    /**
     * Prefix used only by the instance getString and putString. For example, package com.app and
     * key token give the stored key com.app_token.
     */
    private String PRE_TEXT;
    /**
     * Default that getBaseUrl returns until setBaseUrl stores an API_URL value. HOSTNAME_3 plays
     * the same role for getBaseUrl_3 and API_URL_3.
     */
    static String HOSTNAME = "https://primary-api.example/v3/android/hindi/";
    static String HOSTNAME_3 = "https://secondary-api.example/api/v7/";
    /**
     * Shared by every instance and static method. It is set by the first initSharedPreferenceObj
     * call and never replaced afterwards.
     */
    private static SharedPreferences sharedPreferences = null;

    public ConfigPreferences(Context pContext) {
        PRE_TEXT = pContext.getPackageName() + "_";
        initSharedPreferenceObj(pContext);
    }

    public static SharedPreferences getSharedPreference(Context context) {
        return ConfigPreferences.initSharedPreferenceObj(context);
    }

    private ConfigPreferences() {
    }


    /**
     * Opens the file lazily in MODE_PRIVATE. After the first call, the Context argument is ignored
     * and the cached object is returned.
     */
    public static SharedPreferences initSharedPreferenceObj(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                    Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }


    /**
     * Reads the static field directly, so the constructor or an earlier initSharedPreferenceObj
     * call must already have run. Returns null when the prefixed key is absent.
     */
    String getString(String Key) {
        return sharedPreferences.getString(PRE_TEXT + Key, null);
    }

    void putString(String Key, String Value) {
        // Uses apply, which writes to disk asynchronously. The static setters in this class use
        // commit, which blocks until the write finishes.
        sharedPreferences.edit().putString(PRE_TEXT + Key, Value).apply();
    }

    static Boolean getBoolean(Context context, String Key, boolean bValue) {
        return initSharedPreferenceObj(context).getBoolean(Key, bValue);

    }

    static void putBoolean(Context context, String Key, Boolean Value) {
        // commit writes synchronously, so a value read right after this call reflects the new
        // flag.
        initSharedPreferenceObj(context).edit().putBoolean(Key, Value).commit();
    }

    public static void setString(Context context, String Key, String Value) {
        if (context != null) {
            SharedPreferences.Editor editor = initSharedPreferenceObj(context).edit();
            editor.putString(Key, Value);
            editor.commit();
        }
    }

    public static String getString(Context context, String Key) {
        // An absent key yields the empty string rather than null.
        return getString(context, Key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        // A null context returns the default without touching storage. This matches setString,
        // which silently skips the write for a null context.
        if (context == null) {
            return defaultValue;
        }
        return initSharedPreferenceObj(context).getString(key, defaultValue);
    }

    public static String getBaseUrl(Context context) {

        // Falls back to HOSTNAME when no API_URL entry exists. Once a value is stored, it is
        // returned on every later call.
        return initSharedPreferenceObj(context).getString(API_URL, HOSTNAME);
    }

    public static void setBaseUrl(Context context, String key) {

        initSharedPreferenceObj(context).edit().putString(API_URL, key).commit();
    }

    public static String getBaseUrl_3(Context context) {

        return initSharedPreferenceObj(context).getString(API_URL_3, HOSTNAME_3);
    }

    public static void setBaseUrl_3(Context context, String key) {

        initSharedPreferenceObj(context).edit().putString(API_URL_3, key).commit();
    }

    public static String getLastStats(Context context) {
        return getString(context, LAST_STATS, "");
    }

    public static void setLastStats(Context context, String lastStats) {
        setString(context, LAST_STATS, lastStats);
    }

    public static String getConfigLevelStats(Context context) {
        return getString(context, CONFIG_LEVEL_STATS, "");
    }

    public static void setConfigLevelStats(Context context, String value) {
        setString(context, CONFIG_LEVEL_STATS, value);
    }

    public static Boolean isEnableStatistics(Context context) {
        // Statistics default to off when the flag was never written.
        return getBoolean(context, IS_ENABLE_STATISTICS, false);

    }

    public static void setEnableStatistics(Context context, boolean bValue) {
        putBoolean(context, IS_ENABLE_STATISTICS, bValue);
    }

    public static Boolean isEnableStatsInUpcomingActivities(Context context) {
        // Unlike isEnableStatistics, this flag defaults to true when it was never written.
        return getBoolean(context, IS_ENABLE_UPCOMING_ACTIVITIES, true);

    }

    public static void setEnableStatsInUpcomingActivities(Context context, boolean bValue) {
        putBoolean(context, IS_ENABLE_UPCOMING_ACTIVITIES, bValue);
    }

}
