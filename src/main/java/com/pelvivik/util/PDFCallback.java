/*
 * Groups callback types; StatsListener is notified after each recorded PDF view.
 */
package com.pelvivik.util;

public interface PDFCallback {

    interface StatsListener {
        void onStatsUpdated();
    }
}
