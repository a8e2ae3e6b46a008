/*
 * Declares one no-argument callback method, onNativeAdsCache, for implementers.
 */
package com.midanix.util;

public interface AdsCallBack {
    void onNativeAdsCache();
}
