package com.midanix.nativead;

import android.app.Activity;
import android.view.View;

import com.midanix.NativeAdViewHolder;
import com.midanix.util.AdsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Binds the cached native ad into a screen's ad slot, or hides the slot when there is none; the
 * slots of a screen are let go when it is destroyed.
 */
public class NativeAdsUIUtil {

    private static final WeakHashMap<Activity, List<NativeAdViewHolder>> boundHolders = new WeakHashMap<>();

    public static void bindUnifiedNativeAd(Activity activity, NativeAdViewHolder holder, boolean isSmall) {
        NativeAdManager manager = NativeAdManager.getInstance();
        if (manager != null && manager.isNativeAdCache()) {
            AdsUtil.bindUnifiedNativeAd(manager.getCache(), holder, !isSmall);
            if (activity != null) {
                List<NativeAdViewHolder> holders = boundHolders.get(activity);
                if (holders == null)
                    boundHolders.put(activity, holders = new ArrayList<>());
                holders.add(holder);
            }
        } else {
            holder.container.setVisibility(View.GONE);
        }
    }

    public static void invalidateNativeAds(Activity activity) {
        List<NativeAdViewHolder> holders = boundHolders.remove(activity);
        if (holders != null) {
            for (NativeAdViewHolder holder : holders) {
                if (holder.adView != null)
                    holder.adView.destroy();
            }
        }
    }
}
