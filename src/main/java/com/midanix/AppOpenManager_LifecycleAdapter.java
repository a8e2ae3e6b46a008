/*
 * Forwards lifecycle events from callMethods to the held AppOpenManager, and only ON_START reaches
 * it, as a call to onStart. When haveLogger is true nothing is called. When a logger is passed,
 * onStart runs only if logger.approveCall("onStart", 1) returns true.
 */
package com.midanix;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for requested type.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

    final AppOpenManager appOpenManager;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean haveLogger, MethodCallsLogger logger) {
        boolean
                hasLogger = logger != null;
        if (haveLogger) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                appOpenManager.onStart();
            }
        }
    }
}
