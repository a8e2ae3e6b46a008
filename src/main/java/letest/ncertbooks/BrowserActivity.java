/*
 * A WebView screen for the URL it is given ("url", or the result screens' web-url extra); without
 * one it shows the privacy policy, as the drawer's privacy_policy item opens it with no extras.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import letest.ncertbooks.utils.AppConstant;

public class BrowserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra(letest.ncertbooks.result.constant.AppConstant.WEB_URL);
        }
        if (TextUtils.isEmpty(url)) {
            url = AppConstant.PRIVACY_POLICY_URL;
        }
        String name = getIntent().getStringExtra("name");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(TextUtils.isEmpty(name) ? getString(karnataka.board.textbooks.R.string.app_name) : name);
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
