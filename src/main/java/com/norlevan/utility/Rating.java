/*
 * Plain holder of rating settings: each setter stores its value and each getter returns it, with
 * no checks and no link between fields.
 */
package com.norlevan.utility;

public class Rating {

    /**
     * Null until set, so getUiModel can return null.
     */
    private UIModel uiModel;
    /**
     * No unit or range is fixed here; all three start at 0, and nothing keeps
     * sessionDifferenceTime in step with the other two.
     */
    private long sessionFirstInstallTime, sessionRepeatTime, sessionDifferenceTime;
    /**
     * All three flags start false until set.
     */
    private boolean ratingShowOnlyOnce, ratingApi, negativeButtonPressedAndNotShowRating;

    public UIModel getUiModel() {
        return uiModel;
    }

    public void setUiModel(UIModel uiModel) {
        this.uiModel = uiModel;
    }

    public long getSessionFirstInstallTime() {
        return sessionFirstInstallTime;
    }

    public void setSessionFirstInstallTime(long sessionFirstInstallTime) {
        this.sessionFirstInstallTime = sessionFirstInstallTime;
    }

    public long getSessionRepeatTime() {
        return sessionRepeatTime;
    }

    public void setSessionRepeatTime(long sessionRepeatTime) {
        this.sessionRepeatTime = sessionRepeatTime;
    }

    public long getSessionDifferenceTime() {
        return sessionDifferenceTime;
    }

    public void setSessionDifferenceTime(long sessionDifferenceTime) {
        this.sessionDifferenceTime = sessionDifferenceTime;
    }

    public boolean isRatingShowOnlyOnce() {
        return ratingShowOnlyOnce;
    }

    public void setRatingShowOnlyOnce(boolean ratingShowOnlyOnce) {
        this.ratingShowOnlyOnce = ratingShowOnlyOnce;
    }

    public boolean isRatingApi() {
        return ratingApi;
    }

    public void setRatingApi(boolean ratingApi) {
        this.ratingApi = ratingApi;
    }

    public boolean isNegativeButtonPressedAndNotShowRating() {
        return negativeButtonPressedAndNotShowRating;
    }

    public void setNegativeButtonPressedAndNotShowRating(boolean negativeButtonPressedAndNotShowRating) {
        // Stores the flag as given; nothing here resets it.
        this.negativeButtonPressedAndNotShowRating = negativeButtonPressedAndNotShowRating;
    }
}
