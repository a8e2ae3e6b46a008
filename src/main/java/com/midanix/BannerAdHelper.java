/*
 * Builds an adaptive banner for a layout and loads it with retries. getAdSize turns the activity's
 * screen width from pixels into density-independent units and passes it to
 * AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize. loadBannerAd
 * puts the new AdView into the container at once and puts it there again once it loads.
 */
package com.midanix;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * loadBannerAd
 */
public class BannerAdHelper {

    /**
     * Shared by every banner this helper loads; each loadBannerAd call resets it, so a new banner
     * starts a fresh retry budget.
     */
    private int adLoadRetryCount = 0;

    void loadBannerAd(final RelativeLayout container, final String adUnitId, final AdSize adSize, final Context context) {
        if (AdsConfig.isEmpty(adUnitId) || context == null || container == null) return;
        adLoadRetryCount = 0;
        final AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        adView.loadAd(AdsManager.buildAdRequest());
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);

                // At most three retries per banner, and only while AdsManager reports a network;
                // the fourth failure in a row sees a count of 3 and stops.
                if (adLoadRetryCount < 3 && AdsManager.getInstance().isNetworkAvailable()) {
                    adLoadRetryCount++;
                    adView.loadAd(AdsManager.buildAdRequest());
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adLoadRetryCount = 0;
                if (container != null) {
                    container.removeAllViews();
                    container.addView(adView);
                }
            }

        });

        if (container != null) {
            container.removeAllViews();
            container.addView(adView);
        }

    }

    public AdSize getAdSize(Activity activity) {
        if (activity != null) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Example: 1080 pixels at density 3.0 gives an ad width of 360.
            int adWidth = (int) (widthPixels / density);

            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        }

        // Without an activity, the fixed size AdSize.BANNER is returned.
        return AdSize.BANNER;

    }
}
