/*
 * Wraps a single SharedPreferences file behind static getters and setters for app settings: font
 * sizes, day or night mode, server and analytics addresses, a once-per-day marker, tablet link
 * entries, a loaded flag and a stored list of home ids. The file is opened once, on the first
 * call, and cached in a static field, so every later call shares it whatever context is passed.
 * Getters fall back to fixed defaults when a key is absent. A few setters use commit, which writes
 * before returning, while most use apply, which writes in the background.
 */
package letest.ncertbooks.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.Logger;
import letest.ncertbooks.utils.SupportUtil;

public class AppPreferences {
    /**
     * Null until getSharedPreferenceObj first runs; it then holds the file for the rest of the
     * process.
     */
    private static SharedPreferences sharedPreferences;
    public static final String API_HOME_URL = "api_Home_url";
    private static final String HOMELIST = "home_list";
    private static final String HOMELIST_SIZE = "home_list_size";
    private static final String API_URL = "api_url";
    static final String HOST_ANALYTICS = "host_analytics";
    public static final String API_TranslateKey = "TranslateKey";

    private static final String FONT_SIZE = "font_size";
    private static final String WEBFONT_SIZE = "web_font_size";
    private static final String AlcatelTablet_URL = "AlcatelTablet_url";
    private static final String AlcatelTablet_NAME = "AlcatelTablet_name";
    private static final String AlcatelTabletShow = "AlcatelTabletShow";

    /**
     * Used as a key prefix: setPlayLevel appends the id, so cId 7 stores its level under
     * "play_level-7".
     */
    private static final String PLAY_LEVEL = "play_level-";
    private static final String MAXID_DAILY_UPDATE = "daily_update";
    private static final String DAY_MODE = "dayMode";
    private static final String Is_MUPDF_LOADED = "is_mupdf_loaded";

    /**
     * The file is named after the package and opened in private mode; only the first caller's
     * context is used to open it.
     */
    private static SharedPreferences getSharedPreferenceObj(Context context) {

        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    public static boolean getBoolean(Context context, String key) {
        return getSharedPreferenceObj(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean val) {
        getSharedPreferenceObj(context).edit().putBoolean(key, val).commit();
    }

    public static void setPlayLevel(Context context, int level, int cId) {
        getSharedPreferenceObj(context).edit().putInt(PLAY_LEVEL + cId, level).commit();
    }

    /**
     * Defaults are 18 here and 110 for the web font size when nothing has been set.
     */
    public static int getFontSize(Context context) {
        return getSharedPreferenceObj(context).getInt(FONT_SIZE, 18);
    }

    public static void setFontSize(Context context, int fontSize) {
        getSharedPreferenceObj(context).edit().putInt(FONT_SIZE, fontSize).apply();
    }

    public static int getWebFontSize(Context context) {
        return getSharedPreferenceObj(context).getInt(WEBFONT_SIZE, 110);
    }

    public static void setWebFontSize(Context context, int fontSize) {
        getSharedPreferenceObj(context).edit().putInt(WEBFONT_SIZE, fontSize).apply();
    }

    public static int getMaxIdDailyUpdate(Context context) {
        return getSharedPreferenceObj(context).getInt(MAXID_DAILY_UPDATE, 0);
    }

    public static void setMaxIdDailyUpdate(Context context, int update) {
        getSharedPreferenceObj(context).edit().putInt(MAXID_DAILY_UPDATE, update).apply();
    }

    public static boolean isDayMode(Context context) {
        return getSharedPreferenceObj(context).getBoolean(DAY_MODE, true);
    }

    /**
     * Saves the flag first, then applies it twice: to the calling activity's own delegate when the
     * context is an AppCompatActivity, and as the app-wide default. True maps to MODE_NIGHT_NO
     * (light) and false to MODE_NIGHT_YES (dark).
     */
    public static void setDayMode(Context context, boolean val) {
        getSharedPreferenceObj(context).edit().putBoolean(DAY_MODE, val).commit();

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getDelegate().setLocalNightMode(val ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        }

        if (val)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    /**
     * When nothing has been stored, a built-in default address is returned, and the same holds for
     * getHostAnalytics.
     */
    public static String getBaseUrl(Context context) {
        return getSharedPreferenceObj(context).getString(API_URL, "https://books-api.example/api/v7/");
    }

    public static void setBaseUrl(Context context, String url) {
        getSharedPreferenceObj(context).edit().putString(API_URL, url).apply();
    }

    public static void setHostAnalytics(Context context, String url) {
        getSharedPreferenceObj(context).edit().putString(HOST_ANALYTICS, url).apply();
    }

    public static String getHostAnalytics(Context context) {
        return getSharedPreferenceObj(context).getString(HOST_ANALYTICS, "https://metrics.example/collect/");
    }

    /**
     * True only when the "LASTHIT" value saved by setTodayQuoteHitServer matches, ignoring case,
     * what SupportUtil.TodayTime() returns now, so it turns false again once that value changes.
     */
    public static boolean isTodateQuoteHit(Context context) {

        if (getSharedPreferenceObj(context).getString("LASTHIT", "").equalsIgnoreCase(SupportUtil.TodayTime()))
            return true;

        return false;
    }

    public static void setTodayQuoteHitServer(Context context) {
        getSharedPreferenceObj(context).edit().putString("LASTHIT", "" + SupportUtil.TodayTime()).apply();
    }

    /**
     * Each signing certificate is hashed with SHA-1 and Base64-encoded without line breaks. The
     * loop overwrites the result, so the last signature's hash is returned. The method returns
     * null if the package lookup or the digest fails.
     */
    public static String getSecurityCode(Context pContext) {
        String securityCode = null;
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                securityCode = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            }

        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("printHashKey", "SHA-1 generation: the key count not be generated: NameNotFoundException thrown");
        } catch (NoSuchAlgorithmException e) {
            Logger.e("printHashKey", "SHA-1 generation: the key count not be generated: NoSuchAlgorithmException thrown");
        }


        return securityCode;
    }

    /**
     * Stores the count under "home_list_size" and each id under "home_list" plus its index, each
     * as a separate apply. For example, ids [4, 9] give home_list0=4, home_list1=9 and a size of
     * 2. Entries above a smaller new size stay in the file but are never read.
     */
    public static void addHomeListDataAppPref(Context context, ArrayList<Integer> ids) {
        getSharedPreferenceObj(context).edit().putInt(HOMELIST_SIZE, ids.size()).apply();
        for (int i = 0; i < ids.size(); i++) {
            getSharedPreferenceObj(context).edit().remove(HOMELIST + i).apply();
            getSharedPreferenceObj(context).edit().putInt(HOMELIST + i, ids.get(i)).apply();
        }

    }

    /**
     * Reads as many indexed entries as the stored size says, and any missing entry comes back as
     * 0. If the size is 0, whether unset, cleared or saved from an empty list, the defaults from
     * HomeListData are returned instead.
     */
    public static ArrayList<Integer> getHomeListDataAppPref(Context context) {
        ArrayList<Integer> ids = new ArrayList<>();
        int homeIdSize = getSharedPreferenceObj(context).getInt(HOMELIST_SIZE, 0);
        for (int i = 0; i < homeIdSize; i++) {
            int homeId = getSharedPreferenceObj(context).getInt(HOMELIST + i, 0);
            ids.add(homeId);
        }
        if (homeIdSize == 0) {
            return HomeListData.getHomeIdsArrayList();
        }
        return ids;
    }

    /**
     * Sets only the size back to 0, so the next getHomeListDataAppPref returns the defaults while
     * the indexed keys stay in the file.
     */
    public static void clearHomeListDataAppPref(Context context) {
        if (context != null) {
            try {
                getSharedPreferenceObj(context).edit().putInt(HOMELIST_SIZE, 0).commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Defaults to true, so the tablet entry shows until it is turned off.
     */
    public static boolean isAlcatelTabletShow(Context context) {
        return getSharedPreferenceObj(context).getBoolean(AlcatelTabletShow, true);
    }

    public static void setAlcatelTabletShow(Context context, boolean pro) {
        getSharedPreferenceObj(context).edit().putBoolean(AlcatelTabletShow, pro).apply();
    }

    public static String getAlcatelTabletUrl(Context context) {
        return getSharedPreferenceObj(context).getString(AlcatelTablet_URL, "http://www.partner-tablets.example/in/");
    }

    public static void setAlcatelTabletUrl(Context context, String url) {
        getSharedPreferenceObj(context).edit().putString(AlcatelTablet_URL, url).apply();
    }

    public static String getAlcatelTabletName(Context context) {
        return getSharedPreferenceObj(context).getString(AlcatelTablet_NAME, "Partner Tablets");
    }

    public static void setAlcatelTabletName(Context context, String name) {
        getSharedPreferenceObj(context).edit().putString(AlcatelTablet_NAME, name).apply();
    }

    /**
     * Defaults to false until setIsMupdfLoaded stores a value.
     */
    public static boolean getIsMupdfLoaded(Context context) {
        return getSharedPreferenceObj(context).getBoolean(Is_MUPDF_LOADED, false);
    }

    public static void setIsMupdfLoaded(Context context, Boolean val) {
        getSharedPreferenceObj(context).edit().putBoolean(Is_MUPDF_LOADED, val).apply();
    }
}
