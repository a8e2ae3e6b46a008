/*
 * RecyclerView holder for a native ad layout whose root view is cast to RelativeLayout. It finds
 * the UnifiedNativeAdView by tag and registers the media, headline and call to action views that
 * exist. If no ad view is tagged, the constructor stops after the cast and leaves adView null.
 * Subclasses register further views after this constructor returns.
 */
package com.midanix;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * root view must be a RelativeLayout holding a UnifiedNativeAdView with tag unifiedNativeAdView, and MediaView, Headline,
 * CallToAction with tags ad_media , ad_headline and ad_call_to_action. other view holders may bind more views
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public UnifiedNativeAdView adView;
    public RelativeLayout container;

    public NativeAdViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException when the root view is not a RelativeLayout.
        container = (RelativeLayout)itemView;
        adView = (UnifiedNativeAdView) itemView.findViewWithTag("unifiedNativeAdView");
        if (adView == null) return;
        if (itemView.findViewWithTag("ad_media") != null){
            MediaView mediaView = (MediaView)itemView.findViewWithTag("ad_media");
            adView.setMediaView(mediaView);
        }else if (itemView.findViewWithTag("ad_media") != null){
            adView.setMediaView((MediaView)itemView.findViewWithTag("ad_media"));
        }
        if (itemView.findViewWithTag("ad_headline") != null){
            adView.setHeadlineView(itemView.findViewWithTag("ad_headline"));
        }
        if (itemView.findViewWithTag("ad_call_to_action") != null){
            adView.setCallToActionView(itemView.findViewWithTag("ad_call_to_action"));
        }
    }
}
