/*
 * Decides when a rate-this-app prompt may appear and shows it, either as a layout inflated into a
 * caller's RelativeLayout or through the in-app review API. Callers configure it through the
 * chained setters and then call init. init reads the install, last-use and current dates from
 * UserPreference and sets isShowUI when the time gap falls inside the allowed window. showUI is
 * then called per screen. newInstance replaces the static instance that getInstance returns. The
 * positive button opens the store page and records the rating as submitted, and either button
 * clears every layout the prompt was added to.
 */
package com.norlevan.feature;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlevan.AppFeatureResources;
import com.norlevan.utility.DateUtil;
import com.norlevan.utility.ReviewApi;
import com.norlevan.utility.UIModel;
import com.norlevan.utility.UserPreference;

import java.util.ArrayList;
import java.util.List;

public class RateUs {
    /**
     * Defaults apply until the setters override them. They are compared with
     * DateUtil.differenceBetween results, in whatever unit that returns.
     */
    private static final long DEFAULT_FIRST_INSTALL_TIME = 48;
    private static final boolean DEFAULT_SINGLE_USE_ONLY = true;
    private static final boolean DEFAULT_RATING_API = true;
    private static final long DEFAULT_REPEAT_TIME = 72;
    private static final long DEFAULT_DIFFERENCE_TIME = 24;
    private static RateUs rateUs = null;
    private final Activity activity;
    private final UserPreference userPref;
    private final ReviewApi reviewApi;
    /**
     * Every layout the prompt was inflated into, so a button tap can clear all of them at once.
     */
    private List<RelativeLayout> viewGroup = new ArrayList<>();
    /**
     * Set only by init's date checks; until then showUI does nothing.
     */
    private boolean isShowUI = false;
    /**
     * The first showUI call on an instance shows the prompt; later calls also need
     * ratingShowOnlyOnce to be false.
     */
    private boolean isShowFirstTime = false;
    private boolean isRatingNegativeButtonPressedAndNotShow = false;
    private String sessionInstallTime;
    private String sessionLastTime;
    private String sessionCurrentTime;
    private UIModel uiData;
    private final String packageName;

    private long sessionFirstInstallTime;
    private boolean ratingShowOnlyOnce;
    private boolean ratingApi;
    private long sessionRepeatTime;
    private long sessionDifferenceTimeInHours;
    private boolean negativeButtonPressedAndNotShowRating;

    /**
     * Starts from the default thresholds. The preferences use the same package-scoped store as
     * AppFeatureManager.
     */
    private RateUs(Activity activity) {
        this.activity = activity;
        this.packageName = activity.getApplicationContext().getPackageName();
        this.sessionFirstInstallTime = DEFAULT_FIRST_INSTALL_TIME;
        this.ratingShowOnlyOnce = DEFAULT_SINGLE_USE_ONLY;
        this.ratingApi = DEFAULT_RATING_API;
        this.sessionRepeatTime = DEFAULT_REPEAT_TIME;
        this.sessionDifferenceTimeInHours = DEFAULT_DIFFERENCE_TIME;
        this.negativeButtonPressedAndNotShowRating = false;

        userPref = new UserPreference(activity, packageName);
        reviewApi = new ReviewApi(activity);
    }

    public static RateUs getInstance() {
        return rateUs;
    }

    /**
     * Each call replaces the shared instance, so getInstance returns only the most recent one,
     * along with its own layout list and flags.
     */
    public static RateUs newInstance(Activity activity) {
        rateUs = new RateUs(activity);
        return rateUs;
    }

    public RateUs setSessionFirstInstallTime(long sessionFirstInstallTime) {
        this.sessionFirstInstallTime = sessionFirstInstallTime;
        return this;
    }

    public RateUs setSessionRepeatTime(long sessionRepeatTime) {
        this.sessionRepeatTime = sessionRepeatTime;
        return this;
    }

    public RateUs setSessionDifferenceTime(long sessionDifferenceTime) {
        this.sessionDifferenceTimeInHours = sessionDifferenceTime;
        return this;
    }

    public RateUs setRatingShowOnlyOnce(boolean ratingShowOnlyOnce) {
        this.ratingShowOnlyOnce = ratingShowOnlyOnce;
        return this;
    }

    public RateUs setRatingApi(boolean ratingApi) {
        this.ratingApi = ratingApi;
        return this;
    }

    public RateUs setNegativeButtonPressedAndNotShowRating(boolean negativeButtonPressedAndNotShowRating) {
        this.negativeButtonPressedAndNotShowRating = negativeButtonPressedAndNotShowRating;
        return this;
    }

    public RateUs setUiData(UIModel uiData) {
        this.uiData = uiData;
        return this;
    }

    /**
     * Must run after the setters, because the date checks read the configured thresholds.
     */
    public void init() {
        sessionInstallTime = userPref.getInstallationDate();
        sessionLastTime = userPref.getLastUsageDate();
        sessionCurrentTime = userPref.getCurrentDate();
        startDateValidationProcess();
    }

    /**
     * In order, the prompt requires isShowUI and no submitted rating. The first call always shows
     * it. Later calls show it only if ratingShowOnlyOnce is false and no negative tap has blocked
     * it. With the default ratingShowOnlyOnce of true, only the first call on an instance shows
     * anything. A null layout falls back to the review API only when ratingApi is true.
     */
    public void showUI(RelativeLayout mainRelLayout) {
        if (isShowUI) {
            if (userPref != null && !userPref.isRatingSubmitted()) {
                if (isShowFirstTime) {
                    if (!isRatingNegativeButtonPressedAndNotShow) {
                        if (!ratingShowOnlyOnce) {
                            if (mainRelLayout != null) {
                                addScreenOnView(mainRelLayout);
                            } else {
                                if (ratingApi) {
                                    requestReviewFlow();
                                }
                            }
                        }
                    }
                } else {
                    isShowFirstTime = true;
                    if (mainRelLayout != null) {
                        addScreenOnView(mainRelLayout);
                    } else {
                        if (ratingApi) {
                            requestReviewFlow();
                        }
                    }
                }
            }
        }
    }

    private void requestReviewFlow() {
        if (reviewApi != null) {
            reviewApi.requestReviewFlowAPI();
        }
    }

    /**
     * Until the first-install window is hit once, the gap is measured from the install date. After
     * that, it is measured from the last usage date.
     */
    private void startDateValidationProcess() {
        if (userPref.isFirstInstallCheck()) {
            if (isFirstInstallCheckSession()) {
                userPref.setFirstInstallCheck(false);
                isShowUI = true;
            }
        } else {
            if (isUserActiveAndValidSession()) {
                isShowUI = true;
            }
        }
    }

    /**
     * Both bounds are strict. With the defaults, a gap of 50 passes (above 48, below 72). A gap of
     * exactly 48, or 30, fails with no changes. A gap of 80 fails and resets both the last-usage
     * and installation dates, so the window starts counting again from now.
     */
    private boolean isFirstInstallCheckSession() {
        long interval = DateUtil.differenceBetween(sessionCurrentTime, sessionInstallTime);
        if (interval > sessionFirstInstallTime) {
            if (interval < sessionRepeatTime) {
                return true;
            } else {
                updateLastUsageDate(true);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * With the defaults, a gap of 30 passes (above 24, below 72). A gap of 10 fails with no
     * change. A gap of 100 fails and resets only the last-usage date.
     */
    private boolean isUserActiveAndValidSession() {
        long interval = DateUtil.differenceBetween(sessionCurrentTime, sessionLastTime);
        if (interval > sessionDifferenceTimeInHours) {
            if (interval < sessionRepeatTime) {
                return true;
            } else {
                updateLastUsageDate(false);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The last-usage date is always refreshed. Passing true also restarts the installation date.
     */
    private void updateLastUsageDate(boolean isResetAfterRange) {
        userPref.updateLastUsageDate();
        if (isResetAfterRange) {
            userPref.reInitializeInstallationDate();
        }
    }

    /**
     * The layout is recorded before its children are removed and the prompt is inflated into it.
     * Any content it held is replaced, and the buttons can later clear it through the list.
     */
    private void addScreenOnView(RelativeLayout parentRelativeLayout) {
        viewGroup.add(parentRelativeLayout);
        LayoutInflater inflater = LayoutInflater.from(parentRelativeLayout.getContext());
        parentRelativeLayout.removeAllViews();
        setViewHolder(inflater.inflate(AppFeatureResources.Layouts.rateUsLayout, parentRelativeLayout));
    }

    /**
     * The title is set only when it is non-empty; the body and button texts are set whenever
     * uiData exists. Showing the prompt also resets the usage and installation dates, so the next
     * init measures its gap from this moment.
     */
    private View setViewHolder(View convertView) {
        TextView mTitle = convertView.findViewById(AppFeatureResources.Ids.titleId);
        TextView mDescription = convertView.findViewById(AppFeatureResources.Ids.bodyId);
        Button mNegativeButton = convertView.findViewById(AppFeatureResources.Ids.negativeButtonId);
        Button mPositiveButton = convertView.findViewById(AppFeatureResources.Ids.positiveButtonId);

        if (uiData != null) {
            String title = uiData.getTitle();
            if (!title.equals("")) {
                if (mTitle != null) {
                    mTitle.setText(title);
                }
            }
            mDescription.setText(uiData.getBody());
            mPositiveButton.setText(uiData.getPositiveButton());
            mNegativeButton.setText(uiData.getNegativeButton());
        }
        if (ratingShowOnlyOnce) {
            userPref.setRatingShowOnlyOnce(true);
        }
        updateLastUsageDate(true);

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cleanParentLayoutList();
                // The block lasts only for this instance and is not persisted, so a new instance
                // can show the prompt again.
                if (negativeButtonPressedAndNotShowRating) {
                    isRatingNegativeButtonPressedAndNotShow = true;
                }
            }
        });

        mPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store page opens first, then the prompts are cleared. The submitted flag
                // then stops later showUI calls and AppFeatureManager.setupRateUs from offering
                // the prompt again.
                rateUs(activity);
                cleanParentLayoutList();
                userPref.ratingSubmitted();
            }
        });

        return convertView;
    }

    /**
     * Removes the children of every tracked layout and then empties the list, so each layout is
     * cleared at most once per showing.
     */
    private void cleanParentLayoutList() {
        for (RelativeLayout relativeLayout : viewGroup) {
            if (relativeLayout != null && relativeLayout.getChildCount() > 0) {
                relativeLayout.removeAllViews();
            }
        }
        viewGroup.clear();
    }

    private void rateUs(Activity activity) {
        // Builds the store listing address from this app's package name.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(rateAppIntent);
    }
}
