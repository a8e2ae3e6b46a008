/*
 * Activity base that registers with the config manager's network monitor on creation and
 * unregisters in finish. On creation it also checks connectivity. When online, it starts loading
 * config and ads if there is no config manager or the config is not loaded, and goes straight to
 * onConfigReady if the config is already loaded. When offline it goes to showNoConnection.
 */
package letest.ncertbooks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.config.util.ConfigUtil;

public class NetworkAwareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerNetworkMonitor();
        checkConnectionAndLoad();
    }

    private void registerNetworkMonitor() {
        MyApplication.getInstance().getConfigManager().getNetworkMonitor().register(NetworkAwareActivity.this);
    }

    private void checkConnectionAndLoad() {
        if (ConfigUtil.isConnected(this)) {
            // Because of the getInstance null checks, neither branch runs when there is no
            // application instance, so an online start without one does nothing further.
            if (MyApplication.getInstance() != null && (MyApplication.getInstance().getConfigManager() == null || !MyApplication.getInstance().getConfigManager().isConfigLoaded())) {
                loadConfig();
                MyApplication.getInstance().initConfigAndAds();
            } else if (MyApplication.getInstance() != null && MyApplication.getInstance().getConfigManager() != null
                    && MyApplication.getInstance().getConfigManager().isConfigLoaded()) {
                onConfigReady();
            }
        } else {
            showNoConnection();
        }
    }

    private void onConfigReady() {
    }

    private void loadConfig() {
    }

    private void showNoConnection() {
    }

    @Override
    public void finish() {
        // Unregisters before super.finish so the monitor drops this activity as it closes.
        MyApplication.getInstance().getConfigManager().getNetworkMonitor().unregister(NetworkAwareActivity.this);
        super.finish();
    }
}
