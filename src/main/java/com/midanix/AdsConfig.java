/*
 * Reads ad unit ids from remote config and keeps them in a private SharedPreferences file. init
 * tells the listener at once when an earlier run already stored values, and then always fetches.
 * After a successful fetch, applyRemoteValues stores every non-empty id and marks the first load
 * done, and the listener is told if it was not told at start. The get…Id methods return fixed test
 * ids, while the getSaved…Id methods return stored values or null.
 */
package com.midanix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * ads config
 */
public class AdsConfig {

    private SharedPreferences prefs;
    private Context context;
    private String appKey;
    private ConfigListener configListener;

    /**
     * Read once in the constructor, so it stays false for this object's life even after a fetch
     * writes first_load; isFirstLoad reads the preference afresh.
     */
    private boolean firstLoadDone;
    private String appIdKey = "app_id";
    private String bannerIdKey = "banner_id";
    private String interstitialIdKey = "interstitial_id";
    /**
     * The stored key is spelled "naitve_id"; renaming it would orphan ids already saved under it.
     */
    private String nativeIdKey = "naitve_id";
    private String firstLoadKey = "first_load";
    private String rewardIdKey = "reward_id";
    private String appOpenIdKey = "app_open_id";

    String testAppId = "ca-app-pub-3940256099942544~3347511713";
    String testBannerId = "ca-app-pub-3940256099942544/6300978111";
    String testInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    String testRewardedId = "ca-app-pub-3940256099942544/5224354917";
    String testFallbackId = "ca-app-pub-3940256099942544/2247696110";
    String testNativeId = "ca-app-pub-3940256099942544/1044960115";
    String testAppOpenId = "ca-app-pub-3940256099942544/3419835294";

    /**
     * Passed to fetch as the cache expiry in seconds, which is one hour.
     */
    long fetchIntervalSeconds = 3600;

    private final FirebaseRemoteConfig remoteConfig;

    public AdsConfig(Context context, ConfigListener configListener, String appKey) {
        this.context = context;
        this.appKey = appKey;
        this.configListener = configListener;
        this.prefs = getPreferences();
        this.firstLoadDone = prefs.getBoolean(firstLoadKey, false);
        this.remoteConfig = FirebaseRemoteConfig.getInstance();

    }

    public boolean isFirstLoad() {
        return prefs.getBoolean(firstLoadKey, false);
    }

    public void init() {
        // On a later launch the stored ids are usable straight away, so the listener is told
        // before the fetch; on the first launch it waits for the fetch.
        if (firstLoadDone) configListener.onConfigReady();
        fetchRemoteConfig();
    }


    public String getBannerId() {
        return testBannerId;
    }

    public String getInterstitialId() {
        return testInterstitialId;
    }

    public String getNativeId() {
        return testNativeId;
    }

    public String getAppOpenId() {
        return testAppOpenId;
    }

    interface ConfigListener {
        void onConfigReady();
    }

    private void fetchRemoteConfig() {
        remoteConfig.fetch(fetchIntervalSeconds)

                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Only this branch stores ids or tells the listener. A failed fetch only
                        // prints its stack trace, so on a first launch the listener waits for a
                        // later successful fetch.
                        if (task.isSuccessful()) {
                            remoteConfig.activate();
                            applyRemoteValues(remoteConfig);
                            if (!firstLoadDone) configListener.onConfigReady();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    public static boolean isEmpty(String str) {
        return str == null || TextUtils.isEmpty(str);
    }

    private void applyRemoteValues(FirebaseRemoteConfig remoteConfig) {
        // Each key is skipped when its remote value is null or empty, so a blank remote entry
        // never overwrites a stored id; first_load is still written even if every value is blank.
        if (!isEmpty(getRemoteString(remoteConfig, appIdKey)))
            saveAppId(getRemoteString(remoteConfig, appIdKey));
        if (!isEmpty(getRemoteString(remoteConfig, rewardIdKey)))
            saveRewardId(getRemoteString(remoteConfig, rewardIdKey));
        if (!isEmpty(getRemoteString(remoteConfig, bannerIdKey)))
            saveBannerId(getRemoteString(remoteConfig, bannerIdKey));
        if (!isEmpty(getRemoteString(remoteConfig, interstitialIdKey)))
            saveInterstitialId(getRemoteString(remoteConfig, interstitialIdKey));
        if (!isEmpty(getRemoteString(remoteConfig, nativeIdKey)))
            saveNativeId(getRemoteString(remoteConfig, nativeIdKey));
        if (!isEmpty(getRemoteString(remoteConfig, appOpenIdKey)))
            saveAppOpenId(getRemoteString(remoteConfig, appOpenIdKey));
        prefs.edit().putBoolean(firstLoadKey, true).commit();
    }

    private String getRemoteString(FirebaseRemoteConfig remoteConfig, String s) {
        // Dots in appKey become underscores: an appKey of "my.app" with "banner_id" looks up
        // "my_app_banner_id".
        return remoteConfig.getString(appKey.replaceAll("\\.", "_") + "_" + s);
    }


    /**
     * The file name is the package name plus ".ads.sdk", opened in private mode.
     */
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences(context.getPackageName() + ".ads.sdk", Context.MODE_PRIVATE);
    }

    public void saveAppId(String appId) {
        prefs.edit().putString(appIdKey, appId).commit();
    }

    public String getSavedBannerId() {
        return prefs.getString(bannerIdKey, null);
    }

    public void saveBannerId(String bannerId) {
        prefs.edit().putString(bannerIdKey, bannerId).commit();
    }

    public String getSavedInterstitialId() {
        return prefs.getString(interstitialIdKey, null);
    }

    public void saveInterstitialId(String interstitialId) {
        prefs.edit().putString(interstitialIdKey, interstitialId).commit();
    }

    public String getSavedNativeId() {
        return prefs.getString(nativeIdKey, null);
    }

    public void saveNativeId(String nativeId) {
        prefs.edit().putString(nativeIdKey, nativeId).commit();
    }

    public void saveRewardId(String rewardId) {
        prefs.edit().putString(rewardIdKey, rewardId).commit();
    }

    public String getSavedAppOpenId() {
        return prefs.getString(appOpenIdKey, null);
    }

    public void saveAppOpenId(String appOpenIdKey) {
        prefs.edit().putString(this.appOpenIdKey, appOpenIdKey).commit();
    }

}
