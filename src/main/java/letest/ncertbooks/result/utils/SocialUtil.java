/*
 * Opens links and store pages from a Context, falling back one step at a time: from the market:
 * scheme to any app handling an http store link, then to the in-app BrowserActivity, which gets
 * the URL under AppConstant.WEB_URL. Null or empty URLs are ignored, and an empty app id means the
 * running package.
 */
package letest.ncertbooks.result.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.result.constant.AppConstant;
import letest.ncertbooks.utils.SupportUtil;

/**
 * Sharing and link opening for the board result screens and notification clicks.
 */
public class SocialUtil {

    public static void shareAndroidApp(Context context) {
        SupportUtil.share("", context);
    }

    public static void openLinkInWebView(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(AppConstant.WEB_URL, url);
        context.startActivity(intent);
    }

    public static void openLinkInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Uri.parse does not validate the text; when no installed app accepts the link,
            // startActivity throws ActivityNotFoundException and the URL goes to the WebView
            // screen instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            openLinkInWebView(context, url);
        }
    }

    public static void openAppInPlayStore(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            appId = context.getPackageName();
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            openLinkInBrowser(context, "http://play.google.com/store/apps/details?id=" + appId);
        }
    }
}
