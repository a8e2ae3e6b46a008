/*
 * Keeps one connectivity receiver per registered context and a map of listeners by id, and routes
 * each connectivity change. When connected without config, it asks the ConfigState to load, and
 * the result comes back later through notifyListeners; otherwise it tells listeners right away.
 * Each register needs a matching unregister for the same context, since the receiver is kept until
 * then.
 */
package com.config.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Watches connectivity for the screens that register, and tells every listener whether the config
 * is loaded and the network is connected, when either changes.
 */
public class NetworkMonitor implements ConnectivityListener {

    /**
     * Implemented by ConfigManager, which answers whether hosts are loaded and starts the fetch.
     */
    public interface ConfigState {
        boolean isConfigLoaded();

        void loadConfig();
    }

    private final ConfigState configState;
    private final Map<Context, ConnectivityReceiver> receivers = new HashMap<>();
    /**
     * Insertion order is kept, so listeners are told in the order they were first added; a reused
     * id replaces the listener in place.
     */
    private final Map<Integer, ConnectivityListener> listeners = new LinkedHashMap<>();

    public NetworkMonitor(ConfigState configState) {
        this.configState = configState;
    }

    public void register(Context context) {
        // A second register with the same context adds no receiver.
        if (context != null && !receivers.containsKey(context)) {
            ConnectivityReceiver receiver = new ConnectivityReceiver(this);
            receivers.put(context, receiver);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(Context context) {
        // Unregistering a context that was never registered does nothing.
        ConnectivityReceiver receiver = receivers.remove(context);
        if (receiver != null)
            context.unregisterReceiver(receiver);
    }

    public void setConnectivityListener(int id, ConnectivityListener listener) {
        listeners.put(id, listener);
    }

    public void removeConnectivityListener(int id) {
        listeners.remove(id);
    }

    @Override
    public void onNetworkStateChanged(boolean isForced, boolean isConnected) {
        // In the load branch, listeners are not told now; ConfigManager tells them when the fetch
        // finishes.
        if (isConnected && !configState.isConfigLoaded())
            configState.loadConfig();
        else
            notifyListeners(configState.isConfigLoaded(), isConnected);
    }

    public void notifyListeners(boolean isConfigLoaded, boolean isConnected) {
        // Iterates a copy, so a listener may add or remove listeners while it is being told.
        for (ConnectivityListener listener : listeners.values().toArray(new ConnectivityListener[0]))
            listener.onNetworkStateChanged(isConfigLoaded, isConnected);
    }
}
