/*
 * Loads one native ad for a view holder and caches it. The constructor stores its arguments and,
 * only when params and viewHolder are both present, creates a UnifiedNativeAdCache and starts
 * loading, which also needs a non-empty unit id and a context. Each loaded ad is stored in the
 * cache's video slot or plain slot with the current time. AdsUtil.bindUnifiedNativeAd then binds
 * the cache to the holder. With useVideoOptions, the mute setting from AdsManager goes into the
 * video options.
 */
package com.midanix;

import android.text.TextUtils;

import com.midanix.util.AdsUtil;
import com.midanix.util.UnifiedNativeAdCache;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoader {

    private int retryCount = 0;

    private AdParams params;

    private boolean useVideoOptions;
    private NativeAdViewHolder viewHolder;

    private AdLoader adLoader;
    private boolean bindImmediately;
    private UnifiedNativeAdCache adCache;

    public NativeAdLoader(AdParams params, boolean useVideoOptions, NativeAdViewHolder viewHolder, boolean bindImmediately) {
        this.params = params;
        this.useVideoOptions = useVideoOptions;
        this.viewHolder = viewHolder;
        this.bindImmediately = bindImmediately;
        // The fields are set before this check, so a loader built without params or a holder keeps
        // them but never creates a cache or loads.
        if (params == null || viewHolder == null) return;
        adCache = new UnifiedNativeAdCache();
        loadNativeAd();
    }

    private void loadNativeAd() {
        if (TextUtils.isEmpty(params.getAdUnitId()) || params.getContext() == null) return;

        final AdLoader.Builder builder = new AdLoader.Builder(params.getContext(), params.getAdUnitId());
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The value of unifiedNativeAd.getVideoController().hasVideoContent() decides whether the ad and its time go to
                // the setCacheVideoUNA pair or the setCachedUNA pair.
                if (unifiedNativeAd.getVideoController().hasVideoContent()) {
                    adCache.getCacheVideoUNA();
                    adCache.setCacheVideoUNA(unifiedNativeAd);
                    adCache.setCacheVideoUNATime(System.currentTimeMillis());
                } else {
                    adCache.getCachedUNA();
                    adCache.setCachedUNA(unifiedNativeAd);
                    adCache.setCachedUNATime(System.currentTimeMillis());
                }

                if (viewHolder != null) {
                    AdsUtil.bindUnifiedNativeAd(adCache, viewHolder, bindImmediately);
                }
            }
        });
        if (useVideoOptions) {
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(AdsManager.getInstance().isVideoMuted())
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
        }

        buildAndLoad(builder);


    }


    /**
     * Builds the AdLoader from the given builder with a new listener attached, then loads one
     * request.
     */
    private void buildAndLoad(final AdLoader.Builder builder) {
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                if (retryCount < 0) {
                    retryCount++;
                    buildAndLoad(builder);
                }
            }
        }).build();

        adLoader.loadAd(AdsManager.buildAdRequest());

    }
}
