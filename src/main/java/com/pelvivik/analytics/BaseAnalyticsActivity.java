/*
 * Ties each screen's lifecycle to the shared AppAnalytics instance. onCreate registers screen tags
 * and adds a tag named after the concrete class, onStart reports the activity as the current
 * screen, and onDestroy removes the tag and the screen tags again.
 */
package com.pelvivik.analytics;

import android.content.Context;
import android.os.Bundle;

import com.config.statistics.BaseStatsActivity;

public abstract class BaseAnalyticsActivity extends BaseStatsActivity {
    /**
     * Last tag given to addTag; onDestroy passes it to removeTag.
     */
    private String currentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytics.getInstance(this).addScreenTags(this);
        getAppAnalytics();
        addTag(getClass().getSimpleName());
    }

    public AppAnalytics getAppAnalytics() {
        return AppAnalytics.getInstance(this);
    }

    public void addTag(String tagName) {
        currentTag = tagName;
        AppAnalytics.getInstance(this).addTag(tagName);
    }
    @Override
    protected void onStart() {
        super.onStart();
        AppAnalytics.getInstance(this).setCurrentScreen(this);
    }

    @Override
    protected void onDestroy() {
        removeTag(this, currentTag);
        super.onDestroy();
    }

    private void removeTag(Context context, String tagName) {
        currentTag = tagName;
        AppAnalytics.getInstance(this).removeTag(tagName);
        AppAnalytics.getInstance(this).removeScreenTags(context);

    }
}
