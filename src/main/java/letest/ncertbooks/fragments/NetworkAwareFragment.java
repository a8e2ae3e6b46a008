/*
 * Base for fragments that must react when the network comes back while the app config is still not
 * loaded. On create, if the config is missing, it registers the activity with the config manager's
 * network monitor and adds a connectivity listener keyed by this fragment's hash code. State
 * changes are passed to the subclass's onConnectionChanged, and the first online event unregisters
 * both. onDestroy unregisters as well whenever registration happened.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.os.Bundle;

import com.config.network.ConnectivityListener;
import com.config.statistics.BaseStatsFragment;

import letest.ncertbooks.MyApplication;

public abstract class NetworkAwareFragment extends BaseStatsFragment {

    private Activity activity;
    private boolean awaitingConfig;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The assignment inside the condition records whether registration happened, so onDestroy
        // knows whether to unregister.
        if (awaitingConfig = isConfigNotLoaded()) {
            registerNetworkListener();
            setupConnectivityListener();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (awaitingConfig) unregisterNetworkListener();
    }

    /**
     * Called with each network state change while registered. wasOfflineEarlier tells a return to
     * online apart from a steady state.
     */
    public abstract void onConnectionChanged(boolean isOnline, boolean wasOfflineEarlier);

    private void registerNetworkListener() {
        MyApplication.getInstance().getConfigManager().getNetworkMonitor().register(activity);
    }

    private void unregisterNetworkListener() {
        // Does nothing when no config manager exists.
        if (MyApplication.hasConfigManager()) {
            MyApplication.getInstance().getConfigManager().getNetworkMonitor().unregister(activity);
            MyApplication.getInstance().getConfigManager().getNetworkMonitor().removeConnectivityListener(
                    hashCode());
        }
    }

    private void setupConnectivityListener() {
        if (MyApplication.hasConfigManager()) {
            MyApplication.getInstance().getConfigManager().getNetworkMonitor().setConnectivityListener(
                    hashCode(), new ConnectivityListener() {
                        @Override public void onNetworkStateChanged(boolean isOnline,
                                boolean wasOfflineEarlier) {
                            // The subclass is told first. After an online event, no further
                            // changes are delivered.
                            onConnectionChanged(isOnline, wasOfflineEarlier);
                            if (isOnline) unregisterNetworkListener();
                        }
                    });
        }
    }

    private boolean isConfigNotLoaded() {
        return !MyApplication.getInstance().getConfigManager().isConfigLoaded();
    }
}
