/*
 * Wraps Firebase Remote Config to load this app's feature settings. Call newInstance, then
 * initialize, then fetch; fetch uses the client that initialize creates. When the fetch finishes,
 * successful results are activated. The JSON string stored under a key built from the package name
 * is read either way. Its "rating" and "app_update" objects go through Utility's parsers into a
 * RemoteModel that reaches the callback. A missing value or bad JSON goes to onError instead.
 */
package com.norlevan.utility;

import android.app.Activity;
import android.text.TextUtils;

import com.norlevan.AppFeatureResources;
import com.norlevan.interfaces.RemoteCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig {

    //Client application context
    private final Activity activity;

    /**
     * Construct a new RemoteConfig client.
     */
    private RemoteConfig(Activity activity) {
        this.activity = activity;
        this.packageName = activity.getApplicationContext().getPackageName();
    }

    /**
     * Construct an new instance of RemoteConfig client
     * @param activity
     * @return RemoteConfig
     */
    public static RemoteConfig newInstance(Activity activity){
        return new RemoteConfig(activity);
    }

    //Firebase remote config key
    private static final String KEY_APPSFEATURE = "_appsfeature";

    //current application package name
    private final String packageName;

    //Remote config module reference
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private RemoteCallback remoteCallback;


    /**
     * Transform RemoteConfig into initialized state
     * @return RemoteConfig
     */
    public RemoteConfig initialize() {

        // The shared instance for the default Firebase app.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Values from this XML resource apply whenever the server has supplied none.
        mFirebaseRemoteConfig.setDefaultsAsync(AppFeatureResources.Xml.remoteConfigDefaults);

        return this;
    }

    /**
     * Fetch RemoteConfig from server
     * @param callback RemoteCallback
     */
    public void fetch(RemoteCallback callback){

        // Kept in a field because the parsing step runs later, from the task listener; each call
        // replaces the earlier callback.
        this.remoteCallback = callback;

        // interval taken from the currently applied config settings
        long cacheExpiration = mFirebaseRemoteConfig.getInfo().getConfigSettings().getMinimumFetchIntervalInSeconds();

        // Registering with the activity ties the listener to its lifecycle, so it is dropped when
        // the activity stops.
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(activity, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                String message = "";
                if (task.isSuccessful()) {
                    // Makes the fetched values the ones getString returns.
                    mFirebaseRemoteConfig.activate();
                    message = Const.SUCCESS;
                } else {
                    message = Const.FAILURE;
                }
                // Runs on failure too, so cached or default values can still reach onComplete,
                // with "failure" as the message.
                displayWelcomeMessage(message);
            }
        });

    }

    /**
     * Parse RemoteConfig data for internal processing
     * @param message - fetch status passed on to the callback
     */
    private void displayWelcomeMessage(String message) {

        // getString yields an empty string when the key has no value, which the next check treats
        // as unconfigured.
        String jRaw = mFirebaseRemoteConfig.getString(getAppsfeatureKey());

        if (TextUtils.isEmpty(jRaw)) {

            if (remoteCallback != null) {
                remoteCallback.onError("Firebase config is not setup yet!");
            }

            return;
        }

        try {
            JSONObject root = new JSONObject(jRaw);

            // Either object missing throws a JSONException, which is passed to onError below.
            JSONObject ratingJsonObject = root.getJSONObject("rating");
            JSONObject versionJsonObject = root.getJSONObject("app_update");

            Rating rating = Utility.parseRatingJsonData(ratingJsonObject);
            Version version = Utility.parseUpdateJsonData(versionJsonObject);

            if (remoteCallback != null) {
                remoteCallback.onComplete(
                        message,
                        new RemoteModel(
                                version,
                                rating
                        )
                );
            }

        } catch (JSONException e) {
            e.printStackTrace();

            if (remoteCallback != null) {
                remoteCallback.onError(e.toString());
            }
        }
    }

    private String getAppsfeatureKey() {
        // The regex escape matches literal dots: package "a.b.c" gives key "a_b_c_appsfeature".
        return packageName.replaceAll("\\.", "_") + KEY_APPSFEATURE;
    }
}
