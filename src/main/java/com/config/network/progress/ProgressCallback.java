/*
 * Receives the bytes read so far, the total length and a finished flag.
 */
package com.config.network.progress;

public interface ProgressCallback {
    /**
     * 供外部实现进度刷新
     */
    void update(long progress, long maxProgress, boolean done);
}
