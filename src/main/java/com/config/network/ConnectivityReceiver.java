/*
 * Turns connectivity broadcasts into listener callbacks by asking the system ConnectivityManager
 * for the active network on each broadcast. On Lollipop and newer, every broadcast is forwarded.
 * On older releases, a static last-state flag suppresses repeated connected reports.
 */
package com.config.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectivityReceiver extends BroadcastReceiver {
    private ConnectivityListener mConnectivityReceiverListener;
    /**
     * Shared by all instances; on older releases it is true after a connected report and is reset
     * to false by any disconnect.
     */
    private static Boolean mLastState = false;

    ConnectivityReceiver(ConnectivityListener connectivityReceiverListener) {
        this.mConnectivityReceiverListener = connectivityReceiverListener;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mConnectivityReceiverListener.onNetworkStateChanged(false, isConnected(context));
        } else {
            boolean isConnected = isConnected(context);
            if (isConnected) {
                isConnected = true;
            } else {
                mLastState = false;
                isConnected = false;
            }
            // A disconnect has just cleared the flag, so a disconnect is always reported; a
            // connected state is reported once and then not again until the next disconnect.
            if (!mLastState) {
                mLastState = isConnected;
                mConnectivityReceiverListener.onNetworkStateChanged(false, isConnected);
            }
        }
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

}
