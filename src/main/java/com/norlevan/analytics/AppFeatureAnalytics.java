/*
 * Singleton that records app feature usage as user properties.
 */
package com.norlevan.analytics;

import android.content.Context;

public class AppFeatureAnalytics extends AppFeatureAnalyticsUtil {

    private static AppFeatureAnalytics instance;

    private AppFeatureAnalytics(Context context) {
        super(context);
    }

    public static AppFeatureAnalytics getInstance(Context context) {
        // The application context is kept, and contexts passed later are ignored.
        if (instance == null)
            instance = new AppFeatureAnalytics(context.getApplicationContext());
        return instance;
    }

    public void onLaunchInAppReview(String value) {
        // Stores the value under the in-app review key.
        setUserProperty(AppFeatureAnalyticsKeys.IN_APP_REVIEW_API, value);
    }
}
