package com.norlevan.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class UserPreference {

    //Base application context of preference
    private final Context context;

    //SharePreference reference
    private final SharedPreferences sharedPreferences;

    //Name of the preference
    private final String packageName;

    //Keys for different value stored in the sharedPreference
    private static final String KEY_INSTALLATION_DATE = "init_date";

    private static final String KEY_LAST_USAGE_DATE = "last_date";

    private static final String KEY_RATING_SUBMITTED = "rate_done";

    private static final String KEY_FIRST_INSTALL_CHECK = "first_install_check";
    private static final String KEY_NEGATIVE_BUTTON_PRESSED = "negative_button_pressed";
    private static final String KEY_RATING_SHOW_ONCE = "rating_show_once";

    /**
     * Construction of an internal preference object
     * @param context - from activity, main activity
     * @param packageName - application unique name.
     */
    public UserPreference(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName.replaceAll("\\.", "");
        sharedPreferences = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
    }

    /**
     * Internal method to store String value to sharedPreference by the key
     * @param key - Preference key
     * @param value - value
     */
    private void savePrefString(String key, String value) {

        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

        if(context != null && value != null) {
            prefsEditor.putString(getKey(key), value);
            prefsEditor.apply();
        }
    }

    /**
     * Internal method to load a String value from sharedPreference by the key
     * @param key - Preference key
     * @return key value as String
     */
    private String loadPrefString(String key) {
        String value = "";

        if(context != null) {
            value = sharedPreferences.getString(getKey(key), value);
        }

        return value;
    }

    /**
     * Internal method to store boolean value to sharedPreference by the key
     * @param key - Preference key
     * @param value - value
     */
    private void savePrefBoolean(String key, boolean value) {

        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

        if(context != null) {
            prefsEditor.putBoolean(getKey(key), value);
            prefsEditor.apply();
        }
    }

    /**
     * Internal method to load a boolean value from sharedPreference by the key with the default value as false
     * @param key - Preference key
     * @return key value as boolean
     */
    private Boolean loadPrefBoolean(String key) {
        return loadPrefBoolean(key, false);
    }

    /**
     * Internal method to load a boolean value from sharedPreference by the key with the default value
     * @param key - Preference key
     * @return key value as boolean, false without a context
     */
    private Boolean loadPrefBoolean(String key, boolean defValue) {
        boolean value = false;

        if(context != null) {
            value = sharedPreferences.getBoolean(getKey(key), defValue);
        }

        return value;
    }

    /**
     * Retrieve Installation date when the application launch first time
     * @return as String value of Date.
     */
    public String getInstallationDate(){

        String installTime = loadPrefString(KEY_INSTALLATION_DATE);

        if (TextUtils.isEmpty(installTime)) {
            installTime = DateUtil.getDateStamp();
            savePrefString(KEY_INSTALLATION_DATE, installTime);
        }

        return installTime;
    }

    /**
     * Discard the saved value, used mainly to reset in application
     */
    public void reInitializeInstallationDate(){
        savePrefString(KEY_INSTALLATION_DATE, DateUtil.getDateStamp());
    }

    /**
     * Last application usage date, this is mainly required to track application usage duration
     * @return as String value of Date.
     */
    public String getLastUsageDate(){

        String lastUsageDate = loadPrefString(KEY_LAST_USAGE_DATE);

        if (TextUtils.isEmpty(lastUsageDate)) {
            lastUsageDate = DateUtil.getDateStamp();
            savePrefString(KEY_LAST_USAGE_DATE, lastUsageDate);
        }

        return lastUsageDate;
    }

    /**
     * Update the latest Date everytime the application launches based on duration
     */
    public void updateLastUsageDate(){
        savePrefString(KEY_LAST_USAGE_DATE, DateUtil.getDateStamp());
    }

    /**
     * Current Date
     * @return Date as String
     */
    public String getCurrentDate(){
        return DateUtil.getDateStamp();
    }

    /**
     * Remote value based on firebase-remote-setup,
     * to keep ratingShowOnlyOnce = true
     * and rating api also submitted by the user
     */
    public void ratingSubmitted(){
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
        if(context != null) {
            prefsEditor.putBoolean(getKey(KEY_RATING_SUBMITTED), true);
            prefsEditor.commit();
        }
    }

    /*
     * Boolean value to track first installation check boolean value, is it updated with application context
     */
    public Boolean isFirstInstallCheck(){
        return loadPrefBoolean(getKey(KEY_FIRST_INSTALL_CHECK), true);
    }

    public void setFirstInstallCheck(boolean value){
        this.savePrefBoolean(getKey(KEY_FIRST_INSTALL_CHECK), value);
    }

    /*
     * used in case when datetime remote config isRatingNegativeButtonPressedAndNotShow() is set to TRUE
     */
    public Boolean isRatingNegativeButtonPressedAndNotShow(){
        return loadPrefBoolean(getKey(KEY_NEGATIVE_BUTTON_PRESSED));
    }

    public void setRatingNegativeButtonPressedAndNotShow(boolean value){
        this.savePrefBoolean(getKey(KEY_NEGATIVE_BUTTON_PRESSED), value);
    }

    /*
     * used in case when datetime remote config isRatingShowOnlyOnce() is set to TRUE
     */
    public Boolean isRatingShowOnlyOnce(){
        return loadPrefBoolean(getKey(KEY_RATING_SHOW_ONCE));
    }

    public void setRatingShowOnlyOnce(boolean value){
        this.savePrefBoolean(getKey(KEY_RATING_SHOW_ONCE), value);
    }

    /*
     * used in case when datetime remote config isRatingApi() is set to TRUE for api to show
     * only specified number of time, after its completion it will set this value to TRUE to show only once
     */
    public Boolean isRatingSubmitted(){
        return loadPrefBoolean(getKey(KEY_RATING_SUBMITTED));
    }

    /**
     * @return the preference key, used unchanged
     */
    private String getKey(String k) {
        return k;
    }
}
