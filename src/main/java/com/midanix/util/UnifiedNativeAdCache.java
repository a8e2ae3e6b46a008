/*
 * Pairs each stored ad with the time it was stored and judges validity by the time passed since
 * then.
 */
package com.midanix.util;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The last loaded native ads, one with video and one without, each valid for an hour.
 */
public class UnifiedNativeAdCache {

    /**
     * 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long VALIDITY_MILLIS = 60 * 60 * 1000L;
    private UnifiedNativeAd cachedUNA, cacheVideoUNA;
    private long cachedUNATime, cacheVideoUNATime;

    public UnifiedNativeAd getCachedUNA() {
        return cachedUNA;
    }

    public void setCachedUNA(UnifiedNativeAd cachedUNA) {
        this.cachedUNA = cachedUNA;
    }

    /**
     * Set it together with the ad: if it is left at 0, the age is the whole clock value, so the ad
     * counts as expired.
     */
    public void setCachedUNATime(long cachedUNATime) {
        this.cachedUNATime = cachedUNATime;
    }

    public UnifiedNativeAd getCacheVideoUNA() {
        return cacheVideoUNA;
    }

    public void setCacheVideoUNA(UnifiedNativeAd cacheVideoUNA) {
        this.cacheVideoUNA = cacheVideoUNA;
    }

    public void setCacheVideoUNATime(long cacheVideoUNATime) {
        this.cacheVideoUNATime = cacheVideoUNATime;
    }

    public boolean isCachedUNAValid() {
        // The test is strictly less than: an ad stored at t is valid at t + 59 minutes but not at
        // t + 60 minutes.
        return cachedUNA != null && System.currentTimeMillis() - cachedUNATime < VALIDITY_MILLIS;
    }

    public boolean isCachedVideoUNAValid() {
        return cacheVideoUNA != null && System.currentTimeMillis() - cacheVideoUNATime < VALIDITY_MILLIS;
    }
}
