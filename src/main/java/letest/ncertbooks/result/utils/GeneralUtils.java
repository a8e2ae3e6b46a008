/*
 * Static helpers for the app's screens: splitting comma lists, showing centered toasts, wrapping
 * HTML fragments in a themed page, reformatting date strings, resolving a content Uri to a file
 * path, stepping a WebView font size, and opening content or links by starting activities. None of
 * them keeps state of its own. The font size and day mode come from stored preferences. The date
 * helpers return an empty string on a parse failure instead of throwing.
 */
package letest.ncertbooks.result.utils;

import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.constant.AppConstant;
import letest.ncertbooks.utils.Logger;
import letest.ncertbooks.utils.pref.AppPreferences;

public class GeneralUtils {

    private static final String TAG = "GeneralUtils";

    /**
     * Returns null for null or empty input, otherwise the String.split result; "a,,b" gives three
     * items with an empty middle one, and trailing empties are dropped, so "a,b," gives two.
     */
    public static String[] getArrayFromCommaSeperatedString(String commaSeperatedString) {
        if (commaSeperatedString != null && !commaSeperatedString.equalsIgnoreCase("")) {
            return commaSeperatedString.split(",");
        } else {
            return null;
        }
    }

    public static void showToast(String msg) {
        // Uses the application context, so it can be called without an activity.
        Toast toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showSnakeBar(View view, String msg) {
        showToast(msg);
    }

    public static String htmlData(Context context, String data) {
        // By default the page has white text on black; day mode from AppPreferences swaps this to
        // black text on white.
        String rgb = "#FFFFFF";
        String backgroundColor = "#000000";

        if (AppPreferences.isDayMode(context)) {
            rgb = "#000000";
            backgroundColor = "#FFFFFF";
        }

        boolean isNightModeEnable = SharedPrefUtil.getBoolean(AppConstant.SharedPref.IS_NIGHT_MODE_ENABLE);
        Logger.e(TAG,"IS_NIGHT_MODE_ENABLE: "+isNightModeEnable + ", ==>bgColor : "+backgroundColor);

        // data goes into the body unescaped, styled with a font loaded from the app assets,
        // justified text, and images capped at the page width.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /><style type=\"text/css\">@font-face {\n" +

                "    font-family: MyFont;\n" +

                "    src: url(\"file:///android_asset/fonts/desc.TTF\")}" +


                "body{color:" + rgb + "; background-color:" + backgroundColor + " ;font-family: MyFont;\n" +

                "    font-size: medium;\n" +

                "    text-align: justify;}img{display: inline;height: auto;max-width: 100%;} td {padding: 6px 12px;}</style></head><body>"
                + data + "</body></html>";
    }

    /**
     * Parses yyyy-MM-dd and reformats it as day, full month name and year in English; on a parse
     * error it prints the stack trace and returns "".
     */
    public static String getFormatedDateFromDate(String rawDate) {
        Date date = null;
        String dateString = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            date = formatter.parse(rawDate);

            SimpleDateFormat ft = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
            dateString = ft.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getFormatedDateFromTimeStamp(String rawDate) {
        SimpleDateFormat formatter = null;
        Date date = null;
        String dateString = "";
        try {
            // The output keeps only the date part; the time in the input is parsed but not shown.
            formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH);
            date = formatter.parse(rawDate);

            SimpleDateFormat ft =
                    new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
            dateString = ft.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static String getFormatedDateWithTimeFromTimeStamp(String rawDate) {
        SimpleDateFormat formatter = null;
        Date date = null;
        String dateString = "";
        try {
            formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            date = formatter.parse(rawDate);

            // The output puts the 12-hour time with an AM/PM marker before the full month name,
            // day and year, while the input reads hours with the 24-hour HH field.
            SimpleDateFormat ft =
                    new SimpleDateFormat("hh:mm a, MMMM dd, yyyy", Locale.ENGLISH);
            dateString = ft.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateString;
    }

    public static void goToContentPage(Context context, int categoryId) {
        Intent intentOverviewPage = new Intent(context, ContentActivity.class);
        // The id is sent under AppConstant.Notification.BOARD_CATEGORY_ID, so the receiving
        // activity has to read that key.
        intentOverviewPage.putExtra(AppConstant.Notification.BOARD_CATEGORY_ID, categoryId);
        context.startActivity(intentOverviewPage);
    }

    public static String getRealPathFromURI_API19(Context context, Uri uri) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            String wholeID = DocumentsContract.getDocumentId(uri);
            // Split at colon, use second item in the array (the whole id when it has no colon)
            String[] parts = wholeID.split(":");
            // A document id such as "image:42" yields "42", which is then matched against the _ID
            // column; an id with no colon is used whole.
            String id = parts.length > 1 ? parts[1] : wholeID;

            String[] column = {MediaStore.Images.Media.DATA};
            // where id is equal to
            String sel = MediaStore.Images.Media._ID + "=?";
            Cursor cursor = context.getContentResolver().
                    query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);
            String filePath = "";
            // Returns "" when the query gives no cursor or no matching row; the pre-KitKat path
            // returns null instead when there is no cursor.
            if (cursor == null)
                return filePath;
            try {
                int columnIndex = cursor.getColumnIndex(column[0]);
                if (cursor.moveToFirst()) {
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                cursor.close();
            }
            return filePath;
        } else {
            return getRealPathFromURI_API11to18(context, uri);
        }

    }

    private static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        String result = null;
        CursorLoader cursorLoader = new CursorLoader(
                context,
                contentUri, proj, null, null, null);
        // loadInBackground runs the query on the calling thread, so this call blocks until the
        // resolver answers.
        Cursor cursor = cursorLoader.loadInBackground();
        if (cursor != null) {
            int column_index =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            result = cursor.getString(column_index);
            cursor.close();
        }
        return result;
    }


    public static void changeWebViewFontSize(boolean isSizeIncrease, WebView wvDetails) {
        int fontSize = SharedPrefUtil.getInt(AppConstant.SharedPref.WEB_VIEW_FONT_SIZE);
        // A stored 0 means no size has been saved yet, so the WebView's current default font size
        // is the starting point.
        if (fontSize == 0) {
            fontSize = wvDetails.getSettings().getDefaultFontSize();
        }
        if (isSizeIncrease) {
            fontSize++;
            // Only sizes from 6 to 71 are saved and applied; from 71 an increase gives 72, which
            // is rejected and leaves both the preference and the WebView unchanged.
            if (fontSize > 5 && fontSize < 72) {
                SharedPrefUtil.setInt(AppConstant.SharedPref.WEB_VIEW_FONT_SIZE, fontSize);
                wvDetails.getSettings().setDefaultFontSize(fontSize);
            }
        } else {
            fontSize--;

            if (fontSize > 5 && fontSize < 72) {
                SharedPrefUtil.setInt(AppConstant.SharedPref.WEB_VIEW_FONT_SIZE, fontSize);
                wvDetails.getSettings().setDefaultFontSize(fontSize);
            }
        }
    }

    public static void openUrl(String url, Context context) {
        Logger.e(TAG, "url : " + url);
        try {
            // URL-decodes the string as UTF-8, then strips leading and trailing control
            // characters, spaces and non-breaking spaces, so "%20notes.PDF" becomes "notes.PDF".
            String decoded_url = URLDecoder.decode(url, "UTF-8")
                    .replaceFirst("^[\\x00-\\x20\\xA0]+", "")
                    .replaceFirst("[\\x00-\\x20\\xA0]+$", "")
                    .trim();

            Logger.e(TAG, "decodedUrl : " + decoded_url);
            // The check ignores case, so .PDF links also go to SocialUtil.openLinkInBrowser;
            // anything else opens in BrowserActivity with the URL under AppConstant.WEB_URL.
            if (decoded_url.toLowerCase().endsWith(".pdf")) {
                SocialUtil.openLinkInBrowser(context, decoded_url);
            } else {
                Intent intent = new Intent(context, BrowserActivity.class);
                intent.putExtra(AppConstant.WEB_URL, decoded_url);
                context.startActivity(intent);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
