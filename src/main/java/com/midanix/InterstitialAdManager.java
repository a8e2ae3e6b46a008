/*
 * Keeps one interstitial ad loaded and shows it in place of closing an activity. Loading starts
 * only for a non-empty unit id while ads are enabled. showAd calls b when interstitialAd.isLoaded() is
 * true and otherwise finishes the activity at once; closing the ad finishes that activity and
 * loads the next ad.
 */
package com.midanix;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {
    private InterstitialAd interstitialAd;
    private Context context;
    /**
     * Set by each showAd call; onAdClosed finishes whichever activity was stored last.
     */
    private Activity activity;
    private int retryCount = 0;
    private String adUnitId;

    public InterstitialAdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        if (!AdsManager.isEmpty(adUnitId)) {
            loadAd();
        }

    }

    private void loadAd() {
        if (!AdsManager.getInstance().isAdsEnabled()) return;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(AdsManager.buildAdRequest());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Up to five retries in a row, and a successful load resets the count to zero.
                if (retryCount < 5) {
                    retryCount++;
                    interstitialAd.loadAd(AdsManager.buildAdRequest());
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                retryCount = 0;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (activity != null) activity.finish();
                // Creates a new InterstitialAd with a new listener instead of reusing the closed
                // one.
                loadAd();
            }
        });
    }

    public void showAd(Activity activity) {
        this.activity = activity;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (activity != null) activity.finish();
        }
    }
}
