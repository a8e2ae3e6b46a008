/*
 * Holds one app-wide Response.Helper callback in a singleton created on first use.
 */
package com.helper;

import com.helper.callback.Response;

public class HelperManager {

    private static HelperManager instance;
    private Response.Helper helperCallback;

    public static HelperManager getInstance() {
        if (instance == null)
            instance = new HelperManager();
        return instance;
    }

    /**
     * A later call replaces the earlier callback, and null clears it.
     */
    public void setHelperCallback(Response.Helper helperCallback) {
        this.helperCallback = helperCallback;
    }
}
