package com.pelvivik.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * {@link AnalyticsUtil} is the base for the app's analytics calls.
 */
public class AnalyticsUtil extends TagManager {

    AnalyticsUtil(Context context) {
    }


    /**
     * Sets the given screen as currently active.
     * @param screen  screen to set as currently active.
     */

    public void setCurrentScreen(Activity screen) {

    }

    /**
     * @param event  name of the event to log.
     * @param bundle of parameters to log with this event.
     */
    public void sendEvent(String event, Bundle bundle) {

    }

    /**
     * Sets the given local user property to the given value.
     * @param propertyName  name of the property to set.
     * @param propertyValue value of the property to set.
     */
    public void setUserProperty(String propertyName, String propertyValue) {

    }

}
