/*
 * Callback that takes a single integer progress value.
 */
package com.config.network.progress;

public interface ProgressListener {

    void onProgressUpdate(int progress);
}
