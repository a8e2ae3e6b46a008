/*
 * init builds the manager, which at once starts one native ad request. The loaded ad is stored
 * with its time in the cache, and AdsManager is asked to refresh waiting screens. isNativeAdCache
 * then tells callers whether either cached ad is still within its hour.
 */
package com.midanix.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.midanix.AdsManager;
import com.midanix.util.UnifiedNativeAdCache;

/**
 * Loads one native ad for the app and keeps it in a cache; screens that wait for it are told
 * through AdsManager.
 */
public class NativeAdManager {

    private static NativeAdManager instance;
    private final UnifiedNativeAdCache cache = new UnifiedNativeAdCache();

    private NativeAdManager(Context context, String adUnitId) {
        // An empty ad unit id starts no request, so the cache stays empty and isNativeAdCache is
        // false.
        if (TextUtils.isEmpty(adUnitId))
            return;
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Only the non-video slot is filled here.
                        cache.setCachedUNA(unifiedNativeAd);
                        cache.setCachedUNATime(System.currentTimeMillis());
                        // AdsManager may not exist yet; then only the cache is filled.
                        if (AdsManager.getInstance() != null)
                            AdsManager.getInstance().notifyNativeAdsCache();
                    }
                })
                .withAdListener(new AdListener())
                .build();
        adLoader.loadAd(AdsManager.buildAdRequest());
    }

    public static NativeAdManager init(Context context, String adUnitId) {
        // Each call replaces the instance with a new empty cache and a new request.
        instance = new NativeAdManager(context, adUnitId);
        return instance;
    }

    public static NativeAdManager getInstance() {
        return instance;
    }

    public UnifiedNativeAdCache getCache() {
        return cache;
    }

    public boolean isNativeAdCache() {
        return cache.isCachedUNAValid() || cache.isCachedVideoUNAValid();
    }
}
