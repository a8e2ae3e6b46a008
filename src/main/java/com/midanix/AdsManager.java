/*
 * Central entry point that the other ad classes reach through the static instance. The public
 * constructor registers itself as that instance, creates an AdsConfig with itself as listener and
 * starts it. When the config is ready, initAds starts the mobile ads SDK and creates the
 * interstitial, native and app open managers, each given the config's fixed test id in test mode
 * or the id saved from remote config otherwise. The class also counts screens for
 * CountedAdActivity and forwards native cache updates to registered callbacks.
 */
package com.midanix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.midanix.nativead.NativeAdManager;
import com.midanix.nativead.NativeAdsUIUtil;
import com.midanix.util.AdsCallBack;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashMap;

public class AdsManager implements AdsConfig.ConfigListener {
    private AdsConfig config;
    private Context context;
    private AdParams adParams;

    private boolean adsEnabled = true;
    private boolean testMode = false;

    /**
     * Raised by one in each CountedAdActivity onCreate, and reset to zero when a back press finds
     * it at or above maxAdCount.
     */
    private int adCounter = 0;
    private int maxAdCount = 8;
    private HashMap<String, AdsCallBack> callbacks = new HashMap<>();
    private boolean nativeAdsEnabled = true;

    private boolean interstitialEnabled = true;
    private boolean appOpenEnabled = true;
    private boolean rewardedEnabled = true;
    private Application application;
    private String appKey;
    private BannerAdHelper bannerManager;
    private InterstitialAdManager interstitialManager;
    private NativeAdManager nativeAdManager;
    private AppOpenManager appOpenManager;

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    /**
     * Set in init, so getInstance returns null until an AdsManager is constructed, and the latest
     * one constructed replaces any earlier one.
     */
    private static AdsManager instance;

    private AdsManager() {
    }

    public AdsManager(Context context, boolean testMode, String appKey) {
        this.testMode = testMode;
        init(context, appKey);
    }

    public int getMaxAdCount() {
        return maxAdCount;
    }

    public int getAdCounter() {
        return adCounter;
    }

    public AdsManager setAdCounter(int adCounter) {
        this.adCounter = adCounter;
        return this;
    }

    public InterstitialAdManager getInterstitialManager() {
        return interstitialManager;
    }

    public static AdsManager getInstance() {
        return instance;
    }


    public void showBanner(RelativeLayout container, Activity activity) {
        // If no fetch has stored values yet, the config's init runs again so ids can arrive. The
        // banner is still attempted with the id present now, and loadBannerAd returns early on an
        // empty id.
        ensureConfigLoaded();

        if (adsEnabled)
            bannerManager.loadBannerAd(
                    container,
                    testMode ? config.getBannerId() : config.getSavedBannerId(),
                    bannerManager.getAdSize(activity),
                    context
            );
    }

    public boolean isVideoMuted() {
        // Reads the default shared preferences, not the config's file; videos are muted unless
        // "video_ads_mute_setting" is stored as false.
        return getSharedPreferences(context).getBoolean("video_ads_mute_setting", true);
    }

    /**
     * Every ad request in this package is built here, with the same four fixed strings passed to
     * builder.b.
     */
    public static AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("5E254AC1CF02E640413645E46C8A1A64");
        builder.addTestDevice("2C374DC7F25FC3474B235578C446D36F");
        builder.addTestDevice("A3B72905D6C2F896FBDB8A01F186A77D");
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        return builder.build();
    }

    public SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    static boolean isEmpty(String adId) {
        return adId == null || TextUtils.isEmpty(adId);
    }

    public AdParams getAdParams() {
        return adParams;
    }

    public void registerCallback(String key, AdsCallBack callback) {
        callbacks.put(key, callback);
    }

    public void unregisterCallback(String key) {
        callbacks.remove(key);
    }

    public void notifyNativeAdsCache() {
        if (callbacks != null && callbacks.size() > 0) {
            // Iterates over a copy of the keys, so a callback may register or unregister during
            // notification without breaking the loop.
            String[] keys = callbacks.keySet().toArray(new String[callbacks.keySet().size()]);
            for (String key : keys) {
                if (callbacks.get(key) != null) callbacks.get(key).onNativeAdsCache();
            }
        }
    }

    private void init(Context context, String appKey) {
        instance = this;
        this.context = context;
        // For any other kind of context, application stays null and initAds never creates the
        // AppOpenManager.
        if (context instanceof Application) this.application = (Application) context;
        this.appKey = appKey;
        // The config's listener is this object, so config.init may call onConfigReady, and so
        // initAds, before init returns.
        this.config = new AdsConfig(context, this, appKey);
        this.config.init();
        this.bannerManager = new BannerAdHelper();

    }

    private void ensureConfigLoaded() {
        if (!config.isFirstLoad()) {
            this.config.init();
        }
    }

    @Override
    public void onConfigReady() {
        initAds();

    }

    private void initAds() {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        this.interstitialManager = new InterstitialAdManager(context, testMode ?
                config.getInterstitialId() : config.getSavedInterstitialId());

        this.nativeAdManager = NativeAdManager.init(context, testMode ?
                config.getNativeId() : config.getSavedNativeId());
        // A saved app open id is required even in test mode, where the id actually passed is the
        // fixed test id.
        if (!TextUtils.isEmpty(config.getSavedAppOpenId())
                && application != null) {
            this.appOpenManager = new AppOpenManager(application, testMode ? config.getAppOpenId() : config.getSavedAppOpenId());
        }
    }

    public void loadNativeAd(RelativeLayout layout) {
        NativeAdsUIUtil.bindUnifiedNativeAd(null, new NativeAdViewHolder(layout), true);
    }

    public int getMaxAdCountLimit() {
        return this.maxAdCount;
    }


}
