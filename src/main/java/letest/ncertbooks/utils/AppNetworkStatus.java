/*
 * Wraps a Context so that isOnline can ask ConfigUtil.isConnected; getInstance builds a new
 * wrapper on every call and caches nothing.
 */
package letest.ncertbooks.utils;

import android.content.Context;

import com.config.util.ConfigUtil;

public class AppNetworkStatus {

    private final Context context;

    private AppNetworkStatus(Context context) {
        this.context = context;
    }

    public static AppNetworkStatus getInstance(Context context) {
        return new AppNetworkStatus(context);
    }

    public boolean isOnline() {
        return ConfigUtil.isConnected(context);
    }
}
