/*
 * Static helpers shared by the package: the store URL prefix, logging, lenient number parsing,
 * toasts, a status check, and parsing of the remote "rating" and "app_update" JSON into Rating and
 * Version models. RemoteConfig calls the two parsers and turns any JSONException they throw into
 * onError.
 */
package com.norlevan.utility;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class Utility {

    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Logging is turned off, messages are discarded
     */
    public static void log(String message){
    }

    /**
     * Null or malformed input yields 0: "12" gives 12, while "1.5" or "x" gives 0.
     */
    public static int parseInt(String value){
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException ignored) {}
        return 0;
    }

    /**
     * Null or malformed input yields 0.0 instead of throwing.
     */
    public static double parseDouble(String value){
        double result = 0D;
        try {
            result = Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException ignored) {}
        return result;
    }

    public static void toast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return boolean value to check wheater firebase REMOTE CONFIG value setup is valid or not
     */
    public static boolean isValid(String value){
        // True only for exactly "success": null, "" and "failure" all give false.
        return !(TextUtils.isEmpty(value) || !value.equals(Const.SUCCESS));
    }

    /**
     * parse and fill the rating model class with data
     */
    static Rating parseRatingJsonData(JSONObject ratingJsonObject) throws JSONException{

        Rating rating = new Rating();

        // Both sections are required; "logic" is read even though the UI fields are filled first.
        JSONObject uiJson = ratingJsonObject.getJSONObject("ui");
        JSONObject logicJson = ratingJsonObject.getJSONObject("logic");

        UIModel uiModel = new UIModel();
        uiModel.setTitle(uiJson.getString("title"));
        uiModel.setBody(uiJson.getString("body"));
        uiModel.setPositiveButton(uiJson.getString("positive_button"));
        uiModel.setNegativeButton(uiJson.getString("negative_button"));
        rating.setUiModel(uiModel);

        // The three session values are read as longs.
        rating.setSessionFirstInstallTime(logicJson.getLong("sessionFirstInstallTime"));
        rating.setSessionRepeatTime(logicJson.getLong("sessionRepeatTime"));
        rating.setSessionDifferenceTime(logicJson.getLong("sessionDifferenceTime"));
        rating.setRatingShowOnlyOnce(logicJson.getBoolean("ratingShowOnlyOnce"));
        rating.setRatingApi(logicJson.getBoolean("rating_api"));
        rating.setNegativeButtonPressedAndNotShowRating(logicJson.getBoolean("negativeButtonPressedAndNotShowRating"));

        return rating;
    }

    /**
     * parse and fill the update model class with data
     */
    static Version parseUpdateJsonData(JSONObject updateJsonObject) throws JSONException{

        Version version = new Version();

        JSONObject uiJson = updateJsonObject.getJSONObject("ui");
        JSONObject logicJson = updateJsonObject.getJSONObject("logic");

        UIModel uiModel = new UIModel();
        uiModel.setTitle(uiJson.getString("title"));
        uiModel.setBody(uiJson.getString("body"));
        uiModel.setPositiveButton(uiJson.getString("positive_button"));
        uiModel.setNegativeButton(uiJson.getString("negative_button"));
        version.setUiModel(uiModel);

        // getInt fails for values outside the int range, which also surfaces as JSONException.
        version.setMinimumVersion(logicJson.getInt("minimum_version"));
        version.setLatestVersionCode(logicJson.getInt("latest_version_code"));
        version.setNotificationType(logicJson.getString("notification_type"));

        return version;
    }
}
