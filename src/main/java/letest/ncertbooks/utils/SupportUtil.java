/*
 * Static helpers shared by the app's screens. Several of them read the app's package name and
 * compare it with fixed names or with arrays in AppConstant, so one codebase can change its
 * behaviour per build flavour. The rest build Intents that open in-app screens or the Play Store
 * with a web fallback, show toasts and empty-state views, hash the app's signing certificate,
 * reformat dates, and place banner and native ads into layouts. None of the methods keeps any
 * state of its own; each one works only on its arguments and on the MyApplication singleton.
 */
package letest.ncertbooks.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.midanix.AdsManager;
import com.midanix.ExtendedNativeAdViewHolder;
import com.midanix.NativeAdViewHolder;
import com.midanix.nativead.NativeAdsUIUtil;
import com.helper.util.BaseUtil;
import com.pelvivik.PDFDatabaseManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.activity.DailyUpdateFullDesActivity;
import letest.ncertbooks.activity.NcertNewsUpdatesActivity;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.utils.SocialUtil;

public class SupportUtil extends BaseUtil {






    /**
     * True only when the running package name appears in AppConstant.statsEnabledPackages. The
     * array is wrapped in a fixed-size list just so contains() can be used.
     */
    public static boolean isEnableStatsInCurrentFlavour(Context context) {
        return Arrays.asList(AppConstant.statsEnabledPackages).contains(context.getPackageName());
    }

    public static boolean isCustomSplash(Context context) {
        return Arrays.asList(AppConstant.customSplashPackages).contains(context.getPackageName());
    }



    /**
     * Returns an empty string when the application singleton does not exist yet, so callers get a
     * non-null value even before the app has fully started.
     */
    public static String getDailyUpdateIds() {

        if (MyApplication.getInstance() == null) {
            return "";
        }
        return MyApplication.getInstance().getString(R.string.daily_updates_ids);
    }


    /**
     * The extra keys "cat_id", "title" and "isbookmark" have to match what
     * NcertNewsUpdatesActivity reads back.
     */
    public static void openUpdatesActivity(Activity activity, String catId, String title, int isBookMark) {
        Intent intent = new Intent(activity, NcertNewsUpdatesActivity.class);
        intent.putExtra("cat_id", catId);
        intent.putExtra("title", title);
        intent.putExtra("isbookmark", isBookMark);
        activity.startActivity(intent);

    }

    /**
     * Converts by greedy subtraction over descending values. The subtractive pairs such as CM and
     * IV are listed in the tables, so no backtracking is needed. Example with 1994: M leaves 994,
     * CM leaves 94, XC leaves 4, and IV leaves 0, which gives "MCMXCIV". Zero and negative inputs
     * never enter the while loop and give an empty string.
     */
    public static String integerToRoman(int num) {
        int[] values = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
        String[] symbols = new String[13];
        symbols[0] = "M";
        symbols[1] = "CM";
        symbols[2] = "D";
        symbols[3] = "CD";
        symbols[4] = "C";
        symbols[5] = "XC";
        symbols[6] = "L";
        symbols[7] = "XL";
        symbols[8] = "X";
        symbols[9] = "IX";
        symbols[10] = "V";
        symbols[11] = "IV";
        symbols[12] = "I";
        StringBuilder roman = new StringBuilder();

        for (int i = 0; i < values.length; i++) {
            while (num >= values[i]) {
                num -= values[i];
                roman.append(symbols[i]);
            }
        }
        return roman.toString();
    }


    public static ColorStateList getNavColor(Context context) {
        // The order of the state specs matters, because a ColorStateList returns the color of the
        // first spec that matches. Selected items get colorAccent and every other item gets
        // view_hide_color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // selected
                new int[]{-android.R.attr.state_selected} // not selected
        };
        int[] colors = new int[]{
                ContextCompat.getColor(context, R.color.colorAccent),
                ContextCompat.getColor(context, R.color.view_hide_color)
        };
        return new ColorStateList(states, colors);
    }


    /**
     * Shows the container in its loading state: the progress bar is made visible and the no-data
     * text is hidden. Either child may be missing from the layout, so each one is null-checked.
     */
    public static void showNoDataProgress(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView tv = view.findViewById(R.id.tv_no_data);
            if (view.findViewById(R.id.player_progressbar) != null) {
                view.findViewById(R.id.player_progressbar).setVisibility(View.VISIBLE);
            }

            if (tv != null) {
                tv.setVisibility(View.GONE);
            }
        }
    }


    /**
     * The reverse of showNoDataProgress: it hides the progress bar and shows the text. The message
     * is chosen from the current connectivity, so an offline device shows the no-internet wording
     * in place of "No data".
     */
    public static void showNoData(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView tv = view.findViewById(R.id.tv_no_data);
            if (view.findViewById(R.id.player_progressbar) != null) {
                view.findViewById(R.id.player_progressbar).setVisibility(View.GONE);
            }

            if (tv != null) {
                tv.setVisibility(View.VISIBLE);
                if (isNotConnected(view.getContext())) {
                    tv.setText("No internet connection. ");
                } else {
                    tv.setText("No data");
                }
            }
        }
    }

    public static boolean isCustomDirectoryPDFViewer(MyApplication context) {
        return Arrays.asList(AppConstant.directoryPDFViewer).contains(context.getPackageName());
    }

    /**
     * Every package except the single one named in the switch gets the "PDFViewer" directory name.
     */
    public static String getCustomDirectoryPDFViewer(MyApplication context) {
        switch (context.getPackageName()) {
            case "gujarat.board.textbook":
                return "NCERTBOOKS_DOWNLOADS";
            default:
                return "PDFViewer";
        }

    }

    /**
     * getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
     * Resources.NotFoundException.
     */
    private Drawable findDrawableByName(Context context, String resourceId) {
        Resources resources = context.getResources();

        return resources.getDrawable(resources.getIdentifier(resourceId, "drawable", context.getPackageName()));

    }


    /**
     * Reads the whole asset as UTF-8 in one read, with the buffer sized from available(). When an
     * IOException occurs, the exception's text is returned in place of the file content, so a
     * caller cannot spot a failure by checking for null.
     */
    public static String getAssets(Context context, String fileName) {
        byte[] buffer = null;
        InputStream is;
        try {
            is = context.getAssets().open(fileName);
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return e.toString();
        }

    }

    /**
     * Returns the SHA-256 digest of the first signing certificate only, because the return sits
     * inside the loop. The digest is also logged in URL-safe Base64. The result is null when the
     * package lookup fails, when the algorithm is unavailable, or when there are no signatures.
     */
    public static byte[] getSecurityCodeByte(Context context) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                byte[] publicKey=md.digest();
                Logger.e("printHashKey ff", Base64.encodeToString(publicKey, Base64.URL_SAFE));
                return publicKey;
            }

        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        return null;

    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        Spanned result;
        // Html.FROM_HTML_MODE_LEGACY exists only from API 24, so older devices fall back to the
        // one-argument overload, which has the same legacy behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    /**
     * Returns true when there is no connectivity service, no active network, or a network that is
     * neither connected nor connecting. A network that is still connecting therefore counts as
     * online.
     */
    public static boolean isNotConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return !(networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    public static String getSecurityCode(Context context) {
        String securityCode = null;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // the hash of the last signature is kept
            for (Signature signature : info.signatures) {
                // The "SHA" algorithm name selects SHA-1, so this code differs from
                // getSecurityCodeByte in both the algorithm and the Base64 flags. NO_WRAP keeps
                // the result on a single line.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                securityCode = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        return securityCode;

    }

    /**
     * Unlike showToastCentre, this method has no null check on the context.
     */
    public static void showToastInternet(Context context) {
        Toast toast = Toast.makeText(context, "No internet connection. ", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastWrongData(Context context) {
        showToastCentre(context, "Error, Sorry please try later");
    }


    /**
     * A null context is silently ignored, so callers can pass a context that may already be gone.
     */
    public static void showToastCentre(Context context, String msg) {
        if (context != null) {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        }

    }


    public static void openPolicy(Activity activity) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", "https://portal.example/lederboard-privacy-policy");
        intent.putExtra("name", "Leader Board Rank Calculation");
        activity.startActivity(intent);
    }

    public static int getColor(int id, Context context) {
        return ResourcesCompat.getColor(context.getResources(), id, context.getTheme());
    }


    /**
     * Appends an app download line with a Play Store link to the shared text and sends it as a
     * plain-text ACTION_SEND. Any exception, including the case where no app can handle the share,
     * is caught and only printed.
     */
    public static void share(String share, Context context) {
        try {
            String app_name = "Download " + context.getString(R.string.app_name) + " app. \nLink : http://play.google.com/store/apps/details?id=" + context.getPackageName();
            share = share + "\n\n" + app_name;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, share);
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        } catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    /**
     * First tries the market: scheme, which only the Play Store app handles, and falls back to the
     * web page when that throws ActivityNotFoundException. FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET is
     * added only on Lollipop and later. The fallback startActivity is not guarded.
     */
    public static void rateUs(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

    }

    /**
     * Follows the same market-then-web pattern as rateUs, but uses the developer page named by
     * R.string.account_name. Here the web fallback is also wrapped, so a device that can open
     * neither link only prints the error.
     */
    public static void openMoreApps(Context context) {
        if (context != null) {
            Uri uri = Uri.parse("market://developer?id=" + context.getString(R.string.account_name));
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            } else {
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id=" + context.getString(R.string.account_name))));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        }
    }

    public static void downloadPdfReader(Context context) {
        Uri uri = Uri.parse("market://details?id=" + "com.google.android.apps.pdfviewer");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer")));
        }

    }

    /**
     * Reformats a "yyyy-MM-dd" string into "dd-MMM-yyyy". Because leniency is off, an impossible
     * value such as month 13 throws a ParseException, and the method then returns an empty string.
     * A null input and the literal text "null" (in any case) also give an empty string.
     */
    public static String convertTime(String currentPostDate) {
        String old_date_str = "";
        if (currentPostDate != null && !currentPostDate.equalsIgnoreCase("null")) {
            DateFormat oldDFormatter = new SimpleDateFormat("yyyy-MM-dd");
            oldDFormatter.setLenient(false);

            DateFormat newDFormatter = new SimpleDateFormat("dd-MMM-yyyy");
            newDFormatter.setLenient(false);

            Date oldDate = null;
            try {
                oldDate = oldDFormatter.parse(currentPostDate);
                old_date_str = newDFormatter.format(oldDate);
                System.out.println(newDFormatter.format(oldDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        return old_date_str;
    }


    /**
     * Formats the current date as "yyyy-MM-dd", parses it back, and reformats it as "dd-MM-yyyy".
     * If parsing fails, the result is an empty string.
     */
    public static String TodayTime() {
        String previousDt = "";
        DateFormat oldDFormatter = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat newDFormatter = new SimpleDateFormat("dd-MM-yyyy");

        Date d = new Date();
        String fundOfTheWeekTime = oldDFormatter.format(d);
        Date oldDate = null;
        try {
            oldDate = oldDFormatter.parse(fundOfTheWeekTime);
            previousDt = newDFormatter.format(oldDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return previousDt;
    }


    public static boolean isEmptyOrNull(String value) {
        if (value == null || TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 1 for the Hindi app's package and 2 for every other package, including when the
     * context is null, since isAppNCERTHindi then returns false.
     */
    public static int getDataHolderType(Context context) {
        return (isAppNCERTHindi(context)) ? 1 : 2;
    }

    public static boolean isAppNCERTHindi(Context context) {
        return (context != null && context.getPackageName().equalsIgnoreCase("latest.ncert.hindi.books"));
    }

    public static boolean isAppAndhraPradesh(Context context) {
        return (context != null && context.getPackageName().equalsIgnoreCase("andhrapradesh.board.textbook"));
    }



    public static void copyText(Context context, String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", value);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Text is Copied", Toast.LENGTH_SHORT).show();
    }

    public static void customToast(Context context, String title) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the ads manager on demand if the application has none yet, then checks again. If
     * creation still leaves it null, no banner is shown.
     */
    public static void initAds(RelativeLayout adLayout, Activity activity) {
        if (MyApplication.getInstance().getAdsManager() != null) {
            MyApplication.getInstance().getAdsManager().showBanner(adLayout, activity);
        } else {
            MyApplication.getInstance().createAdsManager();
            if (MyApplication.getInstance().getAdsManager() != null)
                MyApplication.getInstance().getAdsManager().showBanner(adLayout, activity);
        }

    }


    /**
     * For a value starting with "http", returns the text after the last "/", so a path ending in
     * "/dir/f.pdf" gives "f.pdf". String.split drops trailing empty pieces, so a value ending in
     * "/dir/" gives "dir". Any other value, including null or empty, is returned unchanged.
     */
    public static String getDownloadFileName(String downloadUrl) {
        String downFileName = downloadUrl;
        if (!TextUtils.isEmpty(downloadUrl)) {
            if (downloadUrl.startsWith("http") && downloadUrl.contains("/")) {
                String[] strings = downloadUrl.split("/");
                downFileName = strings[strings.length - 1];
            }
        }

        return downFileName;
    }


    /**
     * Inflates the layout with no root, replaces everything already inside the parent with it, and
     * then wraps the parent, not the inflated view, in the view holder.
     */
    private static NativeAdViewHolder getNative(RelativeLayout parent, int resId) {
        View adView = LayoutInflater.from(parent.getContext()).inflate(resId, null, false);

        parent.removeAllViews();
        parent.addView(adView);

        ExtendedNativeAdViewHolder nativeAdViewHolder = new ExtendedNativeAdViewHolder(parent);
        return nativeAdViewHolder;
    }

    /**
     * Does nothing unless an AdsManager instance exists. The binding is posted 100 ms later on the
     * Looper of the calling thread, and the parent is null-checked again when the task runs. Each
     * call clears and refills the parent.
     */
    public static void loadNativeAd(final Activity activity, final RelativeLayout parent, final boolean isSmall, final int layoutId) {

        if (AdsManager.getInstance() != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (parent != null) {

                        NativeAdViewHolder popularViewHolderOne = getNative(parent, layoutId);
                        NativeAdsUIUtil.bindUnifiedNativeAd(activity, popularViewHolderOne, isSmall);
                    }

                }
            }, 100);
        }

    }

    /**
     * Works like the layout-id overload, but always inflates the pager install layout, uses the
     * given context for inflation, and returns a plain NativeAdViewHolder.
     */
    private static NativeAdViewHolder getNative(RelativeLayout parent, Context context) {
        View adView = LayoutInflater.from(context).inflate(R.layout.native_pager_ad_app_install, null, false);

        parent.removeAllViews();
        parent.addView(adView);

        NativeAdViewHolder nativeAdViewHolder = new NativeAdViewHolder(parent);
        return nativeAdViewHolder;
    }

    public static ArrayList<Category> getClassModels(String[] title, int[] ids) {
        return getClassModels(title, ids, true);
    }

    /**
     * Pairs titles with ids by position. The loop runs over the titles, so an ids array shorter
     * than the titles throws ArrayIndexOutOfBoundsException, while extra ids are ignored. Null or
     * empty arrays give an empty list.
     */
    public static ArrayList<Category> getClassModels(String[] title, int[] ids, boolean isUpdateIds) {
        if (title == null || title.length == 0 || ids == null || ids.length == 0) {
            return new ArrayList<>();
        }

        ArrayList<Category> classModels = new ArrayList<>(title.length);
        for (int index = 0; index < title.length; index++) {
            Category classModel = new Category();
            classModel.setCategoryId(ids[index]);
            classModel.setTitle(title[index]);
            classModels.add(classModel);
        }

        return classModels;
    }

    public static void actionBarColor(Activity activity, ActionBar supportActionBar) {
        Drawable mDrawable = activity.getResources().getDrawable(R.drawable.action_bar_bg);
        supportActionBar.setBackgroundDrawable(mDrawable);
    }


    /**
     * Routes a notification launch using the extras on the activity's own intent. The checks run
     * in a fixed order: type 2 first, then board_category_id, app_id, web_url and web_outer_url,
     * and the first one that matches returns. A type 2 intent whose id or cat_id is missing or not
     * positive still returns without opening anything. A board_category_id that is not numeric
     * only prints the exception.
     */
    public static void handleNotification(Activity activity) {
        Intent intent = activity.getIntent();
        if (activity.getIntent() != null) {

            if (intent.getIntExtra("type", 0) == 2) {
                int id = activity.getIntent().getIntExtra("id", 0);
                int catId = activity.getIntent().getIntExtra("cat_id", 0);
                if (id > 0 && catId > 0) {
                    Intent intent1 = new Intent(activity, DailyUpdateFullDesActivity.class);
                    intent1.putExtra("id", id);
                    intent1.putExtra("cat_id", catId);
                    activity.startActivity(intent1);
                }
                return;
            }

            if (activity.getIntent().getStringExtra("board_category_id") != null) {
                String contentID = activity.getIntent().getStringExtra("board_category_id");
                Intent resultPro = new Intent(activity, ContentActivity.class);
                try {
                    resultPro.putExtra("board_category_id", Integer.parseInt(contentID));
                    activity.startActivity(resultPro);
                } catch (NumberFormatException e) {
                    e.printStackTrace();

                }


                return;
            }

            if (activity.getIntent().getStringExtra("app_id") != null) {
                SocialUtil.openAppInPlayStore(activity, activity.getIntent().getStringExtra("app_id"));
                return;
            }

            if (activity.getIntent().getStringExtra("web_url") != null) {
                SocialUtil.openLinkInWebView(activity, activity.getIntent().getStringExtra("web_url"));
                return;
            }

            if (activity.getIntent().getStringExtra("web_outer_url") != null) {
                SocialUtil.openLinkInBrowser(activity, activity.getIntent().getStringExtra("web_outer_url"));
                return;
            }

        }


    }

    /**
     * getPackageInfo throws when the Facebook app is not installed, and that sends control to the
     * web fallback. A failing app-link startActivity falls back the same way. The app link uses
     * facebookUrl, while the web link uses facebookPageId.
     */
    public static void newFacebookIntent(Context context, String facebookUrl, String facebookPageId) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent facebookAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + facebookUrl));
            context.startActivity(facebookAppIntent);
        } catch (Exception ignored) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://www.facebook.com/" + facebookPageId)));
        }
    }


    /**
     * Opens this app's own store listing through the market: scheme, with an https fallback when
     * no activity handles it.
     */
    public static void updateApp(Context context) {
        String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    /**
     * Passes every argument straight to PDFDatabaseManager.openDownloadActivity, so callers must
     * follow its parameter order.
     */
    public static void openPdfDownloadActivity(Activity activity, int dailyId, String title, String pdfUrl, String name, String path, boolean showButtons, boolean isCustomDownloadUrl, int viewType) {
        PDFDatabaseManager.openDownloadActivity(activity, dailyId, title, pdfUrl, name, path, showButtons, isCustomDownloadUrl, viewType);
    }

    /**
     * Returns a fixed base address for user images; callers must append the image name themselves.
     */
    public static String getUserImageUrl() {
        return "https://portal.example/paid/users/images/";
    }


}
