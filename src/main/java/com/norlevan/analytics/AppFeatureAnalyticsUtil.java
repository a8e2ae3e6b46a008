package com.norlevan.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Helper class for sending analytics events
 */
public class AppFeatureAnalyticsUtil {

    private final FirebaseAnalytics mFirebaseAnalytics;

    AppFeatureAnalyticsUtil(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * This method provides analytics for custom properties
     */
    public void setUserProperty(String key, String value) {
        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics.setUserProperty(key, value);
    }

    /**
     * This method provides analytics for custom events
     */
    public void sendEvent(String eventName, Bundle bundle) {
        if (mFirebaseAnalytics != null && bundle != null) {
            mFirebaseAnalytics.logEvent(eventName, bundle);
        }
    }

}
