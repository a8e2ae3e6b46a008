/*
 * Fetches a map of host keys to base urls from the config host, then builds and caches one
 * Retrofit service per host key to run GET or form POST calls on it, answering every caller on the
 * main thread. getInstance with arguments must run first, then the setters fix the config host and
 * the security values. loadConfig starts the fetch, and the NetworkMonitor calls it when a
 * connection appears while the config is not yet loaded. The fetch result is applied on the main
 * looper, and getData answers "Config Not Loaded" until a non-empty host map has arrived.
 * Reloading hosts or changing uuidEnc clears the service cache, so new services are built on next
 * use.
 */
package com.config.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.config.network.NetworkMonitor;
import com.config.util.ConfigUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Loads the config (the base url of each host key) from the config host, then calls endpoints on
 * those hosts by key. Answers reach the caller on the main thread.
 */
public class ConfigManager implements NetworkMonitor.ConfigState {

    /**
     * Gets true and the body text only after a 2xx answer with a readable body; otherwise it gets
     * false with an error message or null.
     */
    public interface OnNetworkCall {
        void onComplete(boolean status, String response);
    }

    interface ApiData {
        @GET
        Call<ResponseBody> get(@Url String endpoint, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String endpoint, @FieldMap Map<String, String> params);
    }

    /**
     * Only the first getInstance call with arguments creates it; the no-argument getter returns
     * null before that.
     */
    private static ConfigManager instance;
    private static final Gson gson = new Gson();
    private final Context context;
    private final String securityCode;
    private String uuidEnc;
    private boolean securityCodeEnc;
    private String configHost;
    /**
     * Host key to base url; only a non-empty map from the config host replaces it.
     */
    private Map<String, String> hosts = new HashMap<>();
    /**
     * One service per host key, built lazily by getApi and cleared whenever the hosts or uuidEnc
     * change, so clients built with old values are not reused.
     */
    private final Map<String, ApiData> apis = new HashMap<>();
    /**
     * configLoaded turns true after the first non-empty host map and nothing here sets it back;
     * loading blocks a second fetch while one is in flight.
     */
    private boolean configLoaded, loading;
    public boolean isDebug;
    private boolean enableStatistics;
    private String appLevelStats;
    private final NetworkMonitor networkMonitor = new NetworkMonitor(this);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ConfigManager(Context context, String securityCode, String uuidEnc, boolean isDebug) {
        // The application context is kept so the singleton does not hold an activity; the passed
        // context is the fallback when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.securityCode = securityCode;
        this.uuidEnc = uuidEnc;
        this.isDebug = isDebug;
    }

    public static ConfigManager getInstance(Context context, String securityCode, String uuidEnc, boolean isDebug) {
        // Arguments of later calls are ignored once the instance exists.
        if (instance == null)
            instance = new ConfigManager(context, securityCode, uuidEnc, isDebug);
        return instance;
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public static Gson getGson() {
        return gson;
    }

    public ConfigManager setConfigHost(Context context, String configHost) {
        this.configHost = configHost;
        return this;
    }

    public ConfigManager setSecurityCodeEnc(boolean securityCodeEnc) {
        this.securityCodeEnc = securityCodeEnc;
        return this;
    }

    public ConfigManager setSecurityCodeEnc(String uuidEnc) {
        this.uuidEnc = uuidEnc;
        // Cached services were built with the old value, so they are dropped and rebuilt on next
        // use.
        apis.clear();
        return this;
    }

    public ConfigManager setEnableStatistics(boolean enableStatistics) {
        this.enableStatistics = enableStatistics;
        ConfigPreferences.setEnableStatistics(context, enableStatistics);
        return this;
    }

    public boolean isEnableStatistics() {
        return enableStatistics;
    }

    public boolean isEnableDebugMode() {
        return isDebug;
    }

    public boolean isEnabledStatsLog() {
        return isDebug;
    }

    public NetworkMonitor getNetworkMonitor() {
        return networkMonitor;
    }

    public void setAppLevelStats(String stats) {
        appLevelStats = stats;
    }

    public void clearAppLevelStatsBuffer() {
        appLevelStats = null;
    }

    @Override
    public boolean isConfigLoaded() {
        return configLoaded;
    }

    @Override
    public void loadConfig() {
        // Without a config host nothing can be fetched; a call during a fetch is dropped rather
        // than starting a second request.
        if (loading || configHost == null)
            return;
        loading = true;
        // uuidEnc is passed only after setSecurityCodeEnc(true); otherwise null goes in its place.
        Retrofit retrofit = RetrofitGenerator.getClient(configHost, securityCode, securityCodeEnc ? uuidEnc : null, isDebug);
        retrofit.create(ApiConfig.class).getConfig(context.getPackageName(), getAppVersion())
                .enqueue(new Callback<ConfigModel>() {
                    @Override
                    public void onResponse(Call<ConfigModel> call, Response<ConfigModel> response) {
                        ConfigModel model = response.body();
                        // An empty body, or a body without hosts, is treated the same as a
                        // failure.
                        onConfigResult(model != null && model.getHosts() != null ? model.getHosts() : null);
                    }

                    @Override
                    public void onFailure(Call<ConfigModel> call, Throwable t) {
                        onConfigResult(null);
                    }
                });
    }

    private void onConfigResult(final Map<String, String> loadedHosts) {
        handler.post(() -> {
            // Cleared on every result, so a later loadConfig can retry.
            loading = false;
            // A failed or empty result leaves the earlier hosts and configLoaded as they were, so
            // a loaded config survives a failed reload.
            if (loadedHosts != null && !loadedHosts.isEmpty()) {
                hosts = loadedHosts;
                apis.clear();
                configLoaded = true;
            }
            // Listeners hear the outcome in both cases, together with the current connection
            // state.
            networkMonitor.notifyListeners(configLoaded, ConfigUtil.isConnected(context));
        });
    }

    private String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version rather than failing the config request.
            return "";
        }
    }

    /**
     * Calls the endpoint on the host named by hostKey: type 0 is a GET with the params in the
     * query, type 1 a form POST.
     */
    public void getData(int type, String hostKey, String endpoint, Map<String, String> params, final OnNetworkCall callback) {
        ApiData api = getApi(hostKey);
        if (api == null) {
            // Also taken when the key is not among the loaded hosts or no client could be built;
            // the callback is posted, so it never runs inline.
            handler.post(() -> callback.onComplete(false, "Config Not Loaded"));
            return;
        }
        // Retrofit rejects a null @QueryMap or @FieldMap, so null params become an empty map.
        Map<String, String> query = params != null ? params : new HashMap<>();
        // Any type other than 1 is a GET, so 0, 2 and -1 all send a query.
        Call<ResponseBody> call = type == 1 ? api.post(endpoint, query) : api.get(endpoint, query);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String body = null;
                try {
                    // A non-2xx status, an empty body or a read error all leave body null, which
                    // reports false with a null response.
                    if (response.isSuccessful() && response.body() != null)
                        body = response.body().string();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String result = body;
                handler.post(() -> callback.onComplete(result != null, result));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure's message, which can be null, is passed as the response.
                handler.post(() -> callback.onComplete(false, t.getMessage()));
            }
        });
    }

    private ApiData getApi(String hostKey) {
        // Until the config has loaded, no key resolves; after that, an unknown key such as
        // "host_x" also returns null.
        String host = configLoaded ? hosts.get(hostKey) : null;
        if (host == null)
            return null;
        ApiData api = apis.get(hostKey);
        // First use of a key builds the client with the same security values as the config request
        // and caches the service; a null client is not cached, so the next call tries again.
        if (api == null) {
            Retrofit retrofit = RetrofitGenerator.getClient(host, securityCode, securityCodeEnc ? uuidEnc : null, isDebug);
            if (retrofit == null)
                return null;
            api = retrofit.create(ApiData.class);
            apis.put(hostKey, api);
        }
        return api;
    }
}
