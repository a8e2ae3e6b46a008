/*
 * A process-wide singleton that fetches remote configuration and, once the fetch succeeds, drives
 * the rate-us prompt and the version-update check. fetchRemoteConfig's success callback stores the
 * response and model, then runs setupRateUs, then showVersionUpdate, and finally notifies the
 * remote listeners, in that order. Version listeners are kept in a list, and remote listeners in a
 * map keyed by caller-chosen ints. Listeners are notified only when a fetch completes, so one
 * added afterwards gets no replay and should check isRemoteFetched. showVersionUpdate and
 * setupRateUs need the fetched model and only show an error toast if called before it exists.
 */
package com.norlevan;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.norlevan.feature.RateUs;
import com.norlevan.feature.VersionUpdate;
import com.norlevan.interfaces.RemoteCallback;
import com.norlevan.interfaces.VersionCallback;
import com.norlevan.ui.VersionDialog;
import com.norlevan.utility.Rating;
import com.norlevan.utility.RemoteConfig;
import com.norlevan.utility.RemoteModel;
import com.norlevan.utility.UIModel;
import com.norlevan.utility.UserPreference;
import com.norlevan.utility.Utility;
import com.norlevan.utility.Version;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppFeatureManager {
    /**
     * Created once with the first caller's Activity and id. Later getInstance arguments are
     * ignored, so this Activity stays referenced for the life of the process.
     */
    private static AppFeatureManager instance = null;
    private final Activity activity;
    private String remoteResponse;
    private RemoteModel remoteModel;
    private boolean remoteFetched = false;
    private List<VersionCallback> versionCallbacks = null;
    /**
     * Keyed by caller id, so registering a second callback under the same id replaces the first.
     */
    private HashMap<Integer, RemoteCallback> remoteCallbacks = new HashMap<>();
    private int versionUpdateId;
    private UserPreference userPreference;
    /**
     * Read only by showRateUs; no method in this class changes it, so it stays true.
     */
    private boolean rateUsEnabled = true;
    private boolean versionUpdateEnabled = true;

    private AppFeatureManager(Activity activity, int versionUpdateId) {
        versionCallbacks = new ArrayList<>();
        this.activity = activity;
        // Preferences are scoped by package name, the same scope RateUs uses, so both read and
        // write one rating-submitted flag.
        userPreference = new UserPreference(activity, activity.getApplicationContext().getPackageName());
        this.versionUpdateId = versionUpdateId;
    }

    public boolean isRemoteFetched() {
        return remoteFetched;
    }

    /**
     * Only the first call builds the instance. The Activity and versionUpdateId passed on later
     * calls have no effect.
     */
    public static AppFeatureManager getInstance(Activity activity, int versionUpdateId) {
        if (instance == null) {
            instance = new AppFeatureManager(activity, versionUpdateId);
        }
        return instance;
    }

    public AppFeatureManager addVersionCallback(VersionCallback versionCallback) {
        versionCallbacks.add(versionCallback);
        return this;
    }

    /**
     * Returns this so registrations can be chained. A repeated id overwrites the earlier callback.
     */
    public AppFeatureManager addRemoteCallback(int id, RemoteCallback remoteCallback) {
        try {
            remoteCallbacks.put(id, remoteCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Only removes an entry that is present with a non-null callback; an unknown id is a no-op.
     */
    public void removeRemoteCallback(int id) {
        try {
            if (remoteCallbacks != null && remoteCallbacks.size() > 0 && remoteCallbacks.get(id) != null) {
                remoteCallbacks.remove(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this for chaining. The manager's fields change only when RemoteConfig calls
     * onComplete.
     */
    public AppFeatureManager fetchRemoteConfig() {
        RemoteConfig.newInstance(activity)
                .initialize()
                .fetch(new RemoteCallback() {
                    @Override
                    public void onComplete(String response, RemoteModel model) {
                        Utility.log(response);
                        // The flag is set before the follow-up steps, so any listener that checks
                        // isRemoteFetched during notification already sees true.
                        remoteFetched = true;
                        remoteResponse = response;
                        remoteModel = model;
                        // The model must be assigned first, because both setupRateUs and
                        // showVersionUpdate bail out with a toast when it is null.
                        setupRateUs();
                        if (versionCallbacks != null) {
                            showVersionUpdate();
                        }
                        notifyRemoteCallbacks();
                    }

                    // On failure the status is only logged. remoteFetched stays false and no
                    // listener is notified.
                    @Override
                    public void onError(String status) {
                        Utility.log(status);
                    }
                });
        return this;
    }

    /**
     * Each listener receives the literal "true" and a null model, not the fetched data. The
     * iteration follows HashMap order, not registration order. An exception thrown by one listener
     * ends the loop for the rest.
     */
    private void notifyRemoteCallbacks() {
        try {
            if (remoteCallbacks != null && remoteCallbacks.size() > 0) {
                for (Integer key : remoteCallbacks.keySet()) {
                    if (remoteCallbacks.get(key) != null) {
                        remoteCallbacks.get(key).onComplete("true", null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a VersionUpdate built from the model's version info. When it asks for a dialog, that
     * dialog is shown first, and then the same show flag and UI model are forwarded to every
     * registered version callback.
     */
    public void showVersionUpdate() {
        if (remoteModel == null) {
            Utility.toast(this.activity, "Error :102 (Invalid Request)");
            return;
        }
        Version version = remoteModel.getVersion();

        VersionUpdate.newInstance(versionUpdateId, version)
                .setNotificationType(version.getNotificationType())
                .setListener(new VersionCallback() {
                    @Override
                    public void showVersionDialog(final Boolean show, final UIModel uiModel) {
                        VersionDialog.newInstance(activity, show, uiModel).show();
                        if (versionCallbacks != null) {
                            for (VersionCallback callback : versionCallbacks) {
                                callback.showVersionDialog(show, uiModel);
                            }
                        }
                    }
                }).init();
    }

    /**
     * A RateUs instance is built and initialised only while no rating has been submitted. Once one
     * is submitted, later fetches leave getInstance with whatever instance already existed, which
     * is null in a fresh process.
     */
    public void setupRateUs() {
        if (remoteModel == null) {
            Utility.toast(this.activity, "Error :103 (Invalid Request)");
            return;
        }
        Rating rating = remoteModel.getRating();

        if (isRatingPending()) {
            RateUs.newInstance(activity)
                    .setSessionFirstInstallTime(rating.getSessionFirstInstallTime())
                    .setSessionRepeatTime(rating.getSessionRepeatTime())
                    .setSessionDifferenceTime(rating.getSessionDifferenceTime())
                    .setRatingShowOnlyOnce(rating.isRatingShowOnlyOnce())
                    .setRatingApi(rating.isRatingApi())
                    .setNegativeButtonPressedAndNotShowRating(rating.isNegativeButtonPressedAndNotShowRating())
                    .setUiData(rating.getUiModel())
                    .init();
        }
    }

    /**
     * Does nothing if setupRateUs never created a RateUs instance. A null layout is also dropped
     * here, so RateUs's fallback to the in-app review API for a null layout is never reached
     * through this method.
     */
    public void showRateUs(RelativeLayout relativeLayout) {
        if (rateUsEnabled) {
            if (RateUs.getInstance() != null && relativeLayout != null) {
                RateUs.getInstance().showUI(relativeLayout);
            }
        }
    }

    private boolean isRatingPending() {
        return !userPreference.isRatingSubmitted();
    }
}
