package letest.ncertbooks.utils;

import android.graphics.Paint;
import android.os.Build;
import android.webkit.WebView;

public class WebViewUtil {

    public static void setDataWebView(WebView webView, String data) {
        setDataWebView(webView, data, "#000");
    }

    public static void setDataWebView(WebView webView, String data, String fontColor, String bgColor) {
        setDataWebView(webView, data, fontColor + "; background-color: " + bgColor);
    }

    public static void setDataWebView(WebView webView, String data, String fontColor) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadDataWithBaseURL("file:///android_asset/", htmlData(data, fontColor), "text/html", "UTF-8", null);
    }

    public static void destroyWebView(WebView webView) {

        if (webView != null) {

            webView.clearHistory();

            webView.clearView();

            webView.removeAllViews();

            webView.destroy();

        }

    }

    /**
     * @param webViews
     * @see #enableSettings(WebView)
     * @see #enableHardwareAcceleration(WebView)
     * <p>
     * <p>
     * Enables the WebView settings and the
     * Hardware Acceleration on each WebView.
     */
    public static void enableSettings(WebView... webViews) {
        for (WebView webView : webViews) {
            enableSettings(webView);
            enableHardwareAcceleration(webView);
        }
    }

    /**
     * @param webView
     * <p>
     * <p>
     * Enable the JavaScript for the WebView,
     * zoom support and the built-in zoom controls;
     * the on-screen zoom controls are hidden.
     */
    public static void enableSettings(WebView webView) {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
        }
    }

    /**
     * @param webViews
     * @see #enableHardwareAcceleration(WebView)
     * <p>
     * <p>
     * This Method calls for the method to enable Hardware
     * Acceleration on each of the given WebViews.
     */
    public static void enableHardwareAcceleration(WebView... webViews) {
        for (WebView webView : webViews) {
            enableHardwareAcceleration(webView);
        }
    }

    /**
     * @param webView
     * <p>
     * <p>
     * Uses a hardware layer from KitKat on,
     * a software layer on older versions.
     */
    public static void enableHardwareAcceleration(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, new Paint());
            } else {
                webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, new Paint());
            }
        }
    }

    /**
     * This add the necessary header and footers in the string,
     * so that is appropriate for displaying in HTML format, the
     * text is not Justified though.
     */
    private static String htmlData(String str, String color) {
        String html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>";
        html += "<html>";
        html += "<head>";
        html += "<meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />";
        html += "<style type=\"text/css\">";
        html += "body{color: " + color + "; font-size:large; font-family:roboto_regular; }";
        html += "</style>";
        html += "</head>";
        html += "<body>";
        html += str;
        html += "</body>";
        html += "</html>";
        return html;
    }

}
