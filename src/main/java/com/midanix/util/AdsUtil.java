/*
 * Binds a cached Google Mobile Ads unified native ad into a holder's ad view and decides whether
 * the holder's container shows at all. bindUnifiedNativeAd checks the global ads switch in
 * AdsManager and then picks an ad from the cache. It prefers the cached video ad over the plain
 * cached ad, and uses each one only when its validity check passes; otherwise it hides the
 * container. populateUnifiedNativeAdView copies each ad asset into whichever asset view the ad
 * view has registered, skips views that are missing or of an unexpected widget type, and registers
 * the ad on the view last.
 */
package com.midanix.util;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.midanix.AdsManager;
import com.midanix.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdsUtil {

    /**
     * The container ends up GONE in three cases: ads are disabled, the holder has no adView, or
     * neither cached ad is both present and valid. The holder and its container must be non-null,
     * because every branch touches the container.
     */
    public static void bindUnifiedNativeAd(UnifiedNativeAdCache adsHelper, NativeAdViewHolder adViewHolder, boolean isShowMediaContent) {
        if(AdsManager.getInstance().isAdsEnabled()){
            if (adViewHolder.adView != null) {
                // The video ad wins whenever it passes, so the plain ad is only a fallback. Each
                // ad needs both a non-null getter result and a passing validity check.
                if (adsHelper.getCacheVideoUNA() != null && adsHelper.isCachedVideoUNAValid()) {
                    populateUnifiedNativeAdView(adsHelper.getCacheVideoUNA(), adViewHolder.adView, isShowMediaContent);
                    // Both views are set VISIBLE because an earlier bind of the same holder may
                    // have hidden the container through one of the GONE branches.
                    adViewHolder.adView.setVisibility(View.VISIBLE);
                    adViewHolder.container.setVisibility(View.VISIBLE);
                } else if (adsHelper.getCachedUNA() != null && adsHelper.isCachedUNAValid()) {
                    populateUnifiedNativeAdView(adsHelper.getCachedUNA(), adViewHolder.adView, isShowMediaContent);
                    adViewHolder.adView.setVisibility(View.VISIBLE);
                    adViewHolder.container.setVisibility(View.VISIBLE);
                } else {
                    adViewHolder.container.setVisibility(View.GONE);
                }
            } else {
                adViewHolder.container.setVisibility(View.GONE);
            }
        }else{
            adViewHolder.container.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without changes when either argument is null. Each optional asset view is filled
     * only if the ad view registered it and it has the widget type the cast expects.
     */
    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, boolean isShowMediaContent) {
        if (adView == null || nativeAd == null) {
            return;
        }


        if (adView.getHeadlineView() != null && adView.getHeadlineView() instanceof TextView) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (adView.getBodyView() != null && adView.getBodyView() instanceof TextView) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (adView.getCallToActionView() != null && adView.getCallToActionView() instanceof Button) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (adView.getIconView() != null && adView.getIconView() instanceof ImageView) {
            // An ad without an icon hides the icon view. The media decision below reads that
            // visibility, so this step must run before it.
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }

        // When media content is requested, the media view and icon view are made mutually
        // exclusive. Media is shown if the ad has video, or if there is no visible icon to fall
        // back on. For example, an image ad with an icon keeps the icon and hides media, while an
        // ad without an icon shows media. When the flag is false, the media view's visibility is
        // left as it was.
        if (isShowMediaContent) {
            if ((nativeAd.getVideoController() != null && nativeAd.getVideoController().hasVideoContent()) || adView.getIconView() == null || adView.getIconView().getVisibility() == View.GONE) {
                if (adView.getMediaView() != null) {
                    adView.getMediaView().setVisibility(View.VISIBLE);
                }
                if (adView.getIconView() != null) {
                    adView.getIconView().setVisibility(View.GONE);
                }
            } else {
                if (adView.getMediaView() != null) {
                    adView.getMediaView().setVisibility(View.GONE);
                }
                if (adView.getIconView() != null) {
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }
        }

        if (adView.getPriceView() != null && adView.getPriceView() instanceof TextView) {
            // Price, store, rating and advertiser use INVISIBLE rather than GONE, so an absent
            // value still keeps its layout space and the other views do not shift.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }

        if (adView.getStoreView() != null && adView.getStoreView() instanceof TextView) {
            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }

        if (adView.getStarRatingView() != null && adView.getStarRatingView() instanceof RatingBar) {
            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(
                        nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (adView.getAdvertiserView() != null && adView.getAdvertiserView() instanceof TextView) {
            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Called after the assets are filled in; it registers the ad with the view so the SDK can
        // handle clicks and impressions on the registered asset views.
        adView.setNativeAd(nativeAd);
    }
}
