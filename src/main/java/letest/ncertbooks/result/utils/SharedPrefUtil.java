/*
 * Static wrappers over the app's default SharedPreferences, fetched from MyApplication's instance
 * on every call, plus a few fixed URLs and a version marker. Getters return a default when the key
 * is missing: "" for strings, 0 for numbers and false for booleans. Setters write with apply, so
 * the new value is visible in memory at once and is saved to disk in the background.
 */
package letest.ncertbooks.result.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.result.constant.AppConstant;

public class SharedPrefUtil {

    private static final String TAG = "SharedPrefUtil";
    private static final String NEW_VERSION_UPDATE = "is_new_version_update";

    public static String getString(String key){
        return getDefaultSharedPref().getString(key,"");
    }
    public static void setString(String key,String value){
        SharedPreferences.Editor editor = getDefaultSharedPref().edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * Returns the host stored under AppConstant.BOARD_HOSTNAME, or a fixed default when none is
     * saved; getAppHostName does the same for APP_HOSTNAME.
     */
    public static String getBoardHostName(){
        return getDefaultSharedPref().getString(AppConstant.BOARD_HOSTNAME,"https://results-host.example:8081/");
    }

    public static String getAppHostName(){
        return getDefaultSharedPref().getString(AppConstant.APP_HOSTNAME,"https://results-host.example/");
    }
    public static int getInt(String key){
        return getDefaultSharedPref().getInt(key,0);
    }

    public static void setInt(String key,int value){
        SharedPreferences.Editor editor = getDefaultSharedPref().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static float getFloat(String key){
        return getDefaultSharedPref().getFloat(key,0);
    }

    public static void setFloat(String key,float value){
        SharedPreferences.Editor editor = getDefaultSharedPref().edit();
        editor.putFloat(key, value);
        editor.apply();
    }
    public static long getLong(String key){
        return getDefaultSharedPref().getLong(key,0);
    }

    public static void setLong(String key,long value){
        SharedPreferences.Editor editor = getDefaultSharedPref().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static SharedPreferences getSharedPreference(Context context) {
        // Opens the file named after the package name plus "_preferences", the same name
        // PreferenceManager uses for the default preferences, but through the given context.
        return context.getSharedPreferences(context.getPackageName()+"_preferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key){
        return getDefaultSharedPref().getBoolean(key,false);
    }

    public static void setBoolean(String key,boolean value){
        SharedPreferences.Editor editor = getDefaultSharedPref().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static void removeKey(String key){
        getDefaultSharedPref().edit().remove(key).apply();
    }
    public  static void clearPreferences(){
        SharedPreferences.Editor editor = getDefaultSharedPref().edit();
        // Removes every key, including saved hosts, the font size and the update marker, so later
        // reads fall back to their defaults.
        editor.clear();
        editor.apply();
    }

    private static SharedPreferences getDefaultSharedPref(){
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public static String getBoardImageUrl(String imageName){
        // imageName is appended as given, without encoding.
        return "https://www.results-host.example/uploads/boards/images/" + imageName;
    }

    public static boolean isNewVersionUpdate() {

        // Returns true until setNewVersionUpdate has stored "3.0"; the match ignores case, and a
        // missing key reads as "", which also gives true.
        if(getDefaultSharedPref().getString(NEW_VERSION_UPDATE,"").equalsIgnoreCase("3.0")){
            // If latest update installed
            return false;
        }else {
            return true;
        }
    }

    public static void setNewVersionUpdate() {
        setString(NEW_VERSION_UPDATE,"3.0");
    }
}
