/*
 * Callback contract for reporting a network connectivity change along with a forced flag.
 */
package com.config.network;

public interface ConnectivityListener {
    void onNetworkStateChanged(boolean isForced, boolean isConnected);
}
