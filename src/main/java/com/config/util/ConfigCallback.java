/*
 * Declares the callback the stats uploader uses to check, read and clear pending data.
 */
package com.config.util;

public interface ConfigCallback {
    interface StatsDataListener {
        boolean isDataAvailable();
        String getFinalStatsData();
        void clear();
    }
}
