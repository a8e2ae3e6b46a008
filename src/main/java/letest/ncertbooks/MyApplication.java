/*
 * Application class that holds the app-wide singletons: the database helper, the config manager,
 * the ads manager, the feature manager and the shared theme colours. onCreate does the early setup
 * every screen needs, while init does the heavier setup once, when the splash screen calls it. A
 * static instance, set in onCreate and cleared in onTerminate, gives other classes access, and
 * getInstance and getAppInstance both return it. Config loading needs a non-empty encrypted id
 * from CryptoUtil, so it is retried once remote config arrives.
 */
package letest.ncertbooks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.midanix.AdsManager;
import com.norlevan.AppFeatureManager;
import com.norlevan.interfaces.RemoteCallback;
import com.norlevan.interfaces.VersionCallback;
import com.config.config.ConfigManager;
import com.config.statistics.network.StatsNetworkManager;
import com.config.util.ConfigCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.helper.HelperManager;
import com.helper.application.ActivityTrackingApplication;
import com.helper.callback.Response;
import com.helper.util.Logger;
import com.onesignal.OneSignal;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;
import com.pelvivik.PDFDatabaseManager;
import com.pelvivik.util.PDFCallback;

import karnataka.board.textbooks.R;

import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.onesignal.NotificationOpenedHandler;
import letest.ncertbooks.onesignal.NotificationReceivedHandler;
import letest.ncertbooks.stats.PdfStatsProvider;
import letest.ncertbooks.utils.CryptoUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class MyApplication extends ActivityTrackingApplication {

    /**
     * Null until onCreate runs and again after onTerminate, so the static accessors can return
     * null.
     */
    private static MyApplication instance;
    private NcertDatabaseHelper repository;
    public ConfigManager configManager;
    private String homeListJson;
    private AdsManager adsManager;
    /**
     * Shared theme colours, set by applyThemeColors and refreshed every time applyNightMode runs.
     */
    public static int primaryBgColor, cardColor, textColor, accentColor;
    /**
     * Guards init so that a second call does nothing.
     */
    private boolean initialized = false;
    private static boolean enabled = true;
    public static void setEnabled(boolean e) { enabled = e; }
    private StatsNetworkManager statsManager;

    private AppFeatureManager appFeatureManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so that code using the static accessors during startup finds
        // it.
        instance = this;
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().subscribeToTopic("3.0");
        repository = getRepository();
        setupNotifications();
        // PDF open requests from the helper library are sent to the app's download screen with the
        // given id and url and fixed values for the other arguments.
        HelperManager.getInstance().setHelperCallback(new Response.Helper() {
            @Override
            public void onOpenPdf(Activity activity, int type, String id, String url) {
                SupportUtil.openPdfDownloadActivity(activity, type, id, null, url,
                        null, true, false, 0);
            }

        });
        clearRankingOnVersionChange();
    }

    // Clear Ranking On App Update
    private void clearRankingOnVersionChange() {
        // One-shot flag under the key "version-3.0": the first start without it clears the stored
        // home list data and sets it, so later starts skip the clear.
        if (!AppPreferences.getBoolean(this, "version-" + "3.0")) {
            AppPreferences.clearHomeListDataAppPref(this);
            AppPreferences.putBoolean(this, "version-" + "3.0", true);
            Logger.d(" clear Home Page Ranking.");
        }
    }

    public void init() {
        if (!initialized) {
            // The custom download directory is set before PDFDatabaseManager is configured below.
            if (SupportUtil.isCustomDirectoryPDFViewer(this)) {
                PDFDatabaseManager.setDownloadDirectory(this, SupportUtil.getCustomDirectoryPDFViewer(this));
            }

            PDFDatabaseManager.getInstance()
                    .setAutoDownload(false)
                    .addStatsListener(new PDFCallback.StatsListener() {
                        @Override
                        public void onStatsUpdated() {
                            flushStats();
                        }
                    });

            applyNightMode(instance);
            setEnabled(false);
            getHomeListJson();
            getConfigManager();
            // This first attempt does nothing while the encrypted id is empty; the remote-config
            // callback below tries again.
            loadConfig();
            CryptoUtil.initRemoteConfig(instance, new CryptoUtil.onRemoteConfigLoad() {
                @Override
                public void onRemoteConfigLoad() {
                    // Once remote config has loaded, the encrypted id goes to both the PDF library
                    // and the config manager, and config is loaded if it still isn't.
                    PDFDatabaseManager.setHeaderAuthEnc(instance, CryptoUtil.getUuidEncrypt(instance));
                    if (configManager != null) {
                        configManager.setSecurityCodeEnc(CryptoUtil.getUuidEncrypt(instance));
                        if (!configManager.isConfigLoaded())
                            loadConfig();
                    }
                }
            });
            // Adapter through which the stats network manager checks, reads and clears the data
            // collected by PdfStatsProvider.
            statsManager = StatsNetworkManager.getInstance(instance, new ConfigCallback.StatsDataListener() {
                @Override
                public boolean isDataAvailable() {
                    return PdfStatsProvider.getInstance(instance).isDataAvailable();
                }

                @Override
                public String getFinalStatsData() {
                    return PdfStatsProvider.getInstance(instance).getFinalStatsData();
                }

                @Override
                public void clear() {
                    PdfStatsProvider.getInstance(instance).clear();
                }
            });
            PDFDatabaseManager.initStorageMigration(this);
            // Set only at the end, so an exception earlier in the block leaves init able to run
            // again.
            initialized = true;
        }
    }

    private void flushStats() {
        if (statsManager != null)
            statsManager.onEventUpdate();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The day-mode check uses the incoming base context, because this application's own
        // context is attached only by the super call.
        applyNightMode(base);
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public ConfigManager getConfigManager() {
        // Created once; its security code uses the encrypted id as it is at that moment, which may
        // still be empty.
        if (configManager == null) {
            configManager = ConfigManager.getInstance(this, SupportUtil.getSecurityCode(this), CryptoUtil.getUuidEncrypt(instance), false)
                    .setConfigHost(this, getString(R.string.config_host))
                    .setSecurityCodeEnc(true)
                    .setEnableStatistics(SupportUtil.isEnableStatsInCurrentFlavour(this));
        }
        return configManager;
    }

    public void initConfigAndAds() {
        loadConfig();
        createAdsManager();
    }


    public void loadConfig() {
        // Skips loading when the encrypted id is empty or config is already loaded;
        // getConfigManager ensures the field is set before configManager is used.
        if (!TextUtils.isEmpty(CryptoUtil.getUuidEncrypt(this)) && !getConfigManager().isConfigLoaded()) {
            configManager.loadConfig();
        }
    }

    public String getHomeListJson() {
        // Read from assets on first use and then kept in memory.
        if (homeListJson == null)
            homeListJson = SupportUtil.getAssets(instance, "json/HomeList.json");
        return homeListJson;
    }

    public void createAdsManager() {
        // Each call builds a new manager and replaces the old one, with the ad counter starting at
        // the manager's maximum limit.
        adsManager = new AdsManager(this, false, getPackageName());
        adsManager.setAdCounter(adsManager.getMaxAdCountLimit());
    }

    public AdsManager getAdsManager() {
        if (adsManager == null)
            createAdsManager();
        return adsManager;
    }

    public static boolean isConfigLoaded() {
        // Null-safe check that callers can use before the application has started.
        return getInstance() != null && getInstance().getConfigManager() != null &&
                getInstance().getConfigManager().isConfigLoaded();
    }

    @Override
    public void onTerminate() {
        instance = null;
        super.onTerminate();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static boolean hasConfigManager() {
        return instance != null && instance.configManager != null;
    }

    private void setupNotifications() {
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    public NcertDatabaseHelper getRepository() {
        // Also assigned in onCreate, so later calls reuse the same helper.
        if (repository == null) {
            repository = NcertDatabaseHelper.getInstance(this);
        }
        return repository;
    }

    public static MyApplication getAppInstance() {
        return instance;
    }

    public void initAppFeature(Activity activity) {
        // Only the first activity to call this is registered, for version and remote callbacks and
        // only for the interfaces it implements; remote callbacks are keyed by its hash code, and
        // later calls do nothing.
        if (appFeatureManager == null) {
            appFeatureManager = AppFeatureManager.getInstance(activity, 90000016);
            if (activity instanceof VersionCallback)
                appFeatureManager.addVersionCallback((VersionCallback) activity);
            if (activity instanceof  RemoteCallback)
                appFeatureManager.addRemoteCallback(activity.hashCode(), (RemoteCallback)activity);
            appFeatureManager.fetchRemoteConfig();
        }
    }

    public AppFeatureManager getOrInitFeatureManager(Activity activity) {
        if (appFeatureManager == null)
            initAppFeature(activity);
        return appFeatureManager;
    }

    public void applyThemeColors(Context context) {
        // Day mode uses light grey and white with the primary colour as accent; otherwise dark
        // greys with white text and a white accent.
        if (AppPreferences.isDayMode(context)) {
            primaryBgColor = Color.parseColor("#e6e8e8");
            cardColor = Color.parseColor("#FFFFFF");
            textColor = Color.parseColor("#292929");
            accentColor = ContextCompat.getColor(context, R.color.colorPrimary);
        } else {
            primaryBgColor = Color.parseColor("#111113");
            cardColor = Color.parseColor("#212123");
            textColor = Color.WHITE;
            accentColor = Color.WHITE;
        }
    }

    /**
     * Returns null until initAppFeature has run.
     */
    public AppFeatureManager getFeatureManager() {
        return appFeatureManager;
    }

    public void applyNightMode(Context context) {
        if (!AppPreferences.isDayMode(context))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Colours are refreshed after the mode call so the static fields match the current
        // preference.
        applyThemeColors(context);
    }

    @Override
    public boolean isDebugMode() {
        // Always false in this class.
        return false;
    }
}
