/*
 * Counts each created screen in the shared AdsManager. On back press, once the count reaches
 * getMaxAdCount (eight by default), the base class's interstitial path runs and the count resets;
 * otherwise the screen just finishes. Example: with eight screens opened, the eighth back press
 * shows the ad.
 */
package com.midanix;

import android.os.Bundle;

public class CountedAdActivity extends BaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().setAdCounter(AdsManager.getInstance().getAdCounter() + 1);
    }

    @Override
    public void onBackPressed() {
        if (AdsManager.getInstance() != null && AdsManager.getInstance().getMaxAdCount() <= AdsManager.getInstance().getAdCounter()) {
            super.onBackPressed();

            AdsManager.getInstance().setAdCounter(0);
        } else
            finish();
    }
}
