/*
 * Application base whose subclass must report whether debug mode is on.
 */
package com.helper.application;

import android.app.Application;

public abstract class ActivityTrackingApplication extends Application {

    public abstract boolean isDebugMode();
}
