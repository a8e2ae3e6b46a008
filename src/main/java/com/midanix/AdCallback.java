/*
 * Callback with a single onComplete method that takes no arguments.
 */
package com.midanix;

public interface AdCallback {
    void onComplete();
}
