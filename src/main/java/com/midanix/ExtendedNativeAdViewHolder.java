/*
 * Adds the optional native ad parts to the base holder. The star rating, body, icon, price, store
 * and advertiser views are each found by tag in the container. Each is registered on adView only
 * when a view with that tag exists, so layouts may leave any of them out.
 */
package com.midanix;

import android.view.View;

public class ExtendedNativeAdViewHolder extends NativeAdViewHolder {

    public ExtendedNativeAdViewHolder(View container) {
        super(container);

        // findViewWithTag checks the container itself as well as all of its descendants.
        if (container.findViewWithTag("ad_stars") != null) {
            adView.setStarRatingView(container.findViewWithTag("ad_stars"));
        }
        if (container.findViewWithTag("ad_body") != null) {
            adView.setBodyView(container.findViewWithTag("ad_body"));
        }
        if (container.findViewWithTag("ad_icon") != null) {
            adView.setIconView(container.findViewWithTag("ad_icon"));
        }
        if (container.findViewWithTag("ad_price") != null) {
            adView.setPriceView(container.findViewWithTag("ad_price"));
        }
        if (container.findViewWithTag("ad_store") != null) {
            adView.setStoreView(container.findViewWithTag("ad_store"));
        }
        if (container.findViewWithTag("ad_advertiser") != null) {
            adView.setAdvertiserView(container.findViewWithTag("ad_advertiser"));
        }

    }

}
