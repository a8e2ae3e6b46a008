/*
 * Stand-in (no ad network here): the callback of a full-screen ad, which the served
 * play-services-ads 19.0.1 lacks.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
