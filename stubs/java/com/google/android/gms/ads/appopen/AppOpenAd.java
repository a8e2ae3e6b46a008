/*
 * Stand-in (no ad network here) for the app-open ad, in place of the served 19.0.1 one that has
 * no show(..): no ad ever loads, so load(..) reports a failure and the app goes on without it.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        callback.onAppOpenAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
    }

    public abstract void show(Activity activity, FullScreenContentCallback callback);

    public static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(int errorCode) {
        }
    }
}
