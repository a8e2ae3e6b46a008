/*
 * Base activity for ad screens. On back press the default handling runs first and the shared
 * interstitial manager is then asked to show an ad; on destroy the activity is passed to
 * NativeAdsUIUtil.invalidateNativeAds.
 */
package com.midanix;

import androidx.appcompat.app.AppCompatActivity;

import com.midanix.nativead.NativeAdsUIUtil;

public class BaseAdActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (AdsManager.getInstance() != null && AdsManager.getInstance().getInterstitialManager() != null)
            AdsManager.getInstance().getInterstitialManager().showAd(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NativeAdsUIUtil.invalidateNativeAds(this);
    }
}
