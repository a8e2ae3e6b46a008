/*
 * Shows one item's HTML description in a WebView, coloured for day or night mode, with a floating
 * menu for sharing and text size. The description comes from the intent extras first. When none
 * arrived, a background transaction reads it from the local database by the id extra. When that
 * also yields nothing, NetworkUtil fetches it and reports back through onCustomResponse. Every
 * path ends in showDescription, and a native ad is shown from cache or after AdsManager reports
 * one through onNativeAdsCache.
 */
package letest.ncertbooks;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.midanix.AdsManager;
import com.midanix.CountedAdActivity;
import com.midanix.nativead.NativeAdManager;
import com.midanix.util.AdsCallBack;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.helper.task.TaskRunner;

import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;

import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class ImportantInfoDesActivity extends CountedAdActivity implements View.OnClickListener, AdsCallBack, NetworkUtil.OnCustomResponse {

    private WebView webView;
    /**
     * Id from the "id" extra, used as the key for both the database lookup and the network fetch.
     */
    private int contentId = 0;
    /**
     * description starts empty and is overwritten first by the extras, then by the background
     * database read, so its content decides which loading step runs next.
     */
    private String description = "", title = "";
    /**
     * nativeAdLoaded becomes true on the first ad-cache callback and then stops loadNativeAd from
     * registering with AdsManager again.
     */
    private boolean dayMode, nativeAdLoaded = false;
    private FloatingActionButton fabMain, fabShare, fabFont;
    private View contentMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_update_full_des);

        // Must run before the action bar setup and initViews, because both read title or
        // description.
        readIntentExtras();

        RelativeLayout adLayout = findViewById(R.id.adViewtop);
        SupportUtil.initAds(adLayout, this);

        // Load native ad from cache/preloader
        loadNativeAd();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(title);
            SupportUtil.actionBarColor(this, getSupportActionBar());
        }

        initViews();
    }

    // Shows a cached native ad, or waits for the ad SDK to report one
    private void loadNativeAd() {
        if (NativeAdManager.getInstance() != null && NativeAdManager.getInstance().isNativeAdCache()) {
            SupportUtil.loadNativeAd(this, findViewById(R.id.rl_native_ads), true, R.layout.ads_native_unified_card);
        } else if (AdsManager.getInstance() != null && !nativeAdLoaded) {
            // Registered under the class name, the same key onNativeAdsCache uses to unregister.
            AdsManager.getInstance().registerCallback(getClass().getName(), this);
        }
    }

    @Override
    public void onNativeAdsCache() {
        // Guards against repeated cache callbacks; once the flag is set, the retry below either
        // shows the cached ad or does nothing, since the registering branch of loadNativeAd is
        // skipped.
        if (!nativeAdLoaded) {
            nativeAdLoaded = true;
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().unregisterCallback(getClass().getName());
            }
            loadNativeAd();
        }
    }

    private void initViews() {
        findViewById(R.id.app_bar_layout).setVisibility(View.GONE);
        webView = findViewById(R.id.tv_full_des);
        fabMain = findViewById(R.id.fb_main);
        fabShare = findViewById(R.id.fb_share);
        fabFont = findViewById(R.id.fb_font);
        fabMain.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabFont.setOnClickListener(this);
        contentMain = findViewById(R.id.content_main);
        // Read once here; showDescription uses it for both the page background and the inline CSS,
        // so a mode change while the screen is open only shows after the activity is recreated.
        dayMode = AppPreferences.isDayMode(this);
        // A description passed in the extras is shown at once; otherwise loading moves on to the
        // database and then the network.
        if (!description.equalsIgnoreCase("")) {
            showDescription(description);
        } else {
            loadDescriptionAsync();
        }
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing keys default to empty text and id 0, so an intent without extras goes
            // straight to the database lookup with id 0.
            description = extras.getString("des", "");
            title = extras.getString("title", "");
            contentId = extras.getInt("id", 0);
        }
    }

    @Override
    public void onCustomResponse(boolean fetched, String des) {
        // Only a successful fetch updates the page; a false result is ignored.
        if (fetched) {
            showDescription(des);
        }
    }

    private void loadDescriptionAsync() {
        // The Callable runs off the main thread and returns null; its real result travels back
        // through the description field, which the completion callback reads.
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return runDbQuery();
            }

            public Void runDbQuery() throws Exception {
                final NcertDatabaseHelper helper = MyApplication.getAppInstance().getRepository();
                // The read happens inside the helper's transaction wrapper.
                helper.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        return loadDescription();
                    }

                    public Void loadDescription() {
                        description = helper.getImportantInfoDescription(contentId);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void o) {
                onDescriptionLoaded(o);
            }

            public void onDescriptionLoaded(Void items) {
                // An empty database result triggers the network fetch, whose answer arrives in
                // onCustomResponse.
                if (!description.equalsIgnoreCase("")) {
                    showDescription(description);
                } else {
                    fetchDescriptionFromNetwork();
                }
            }
        });
    }

    private void fetchDescriptionFromNetwork() {
        NetworkUtil.fetchContentImportantID(contentId, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Handles both the floating buttons and the font dialog's minus and plus buttons, because
        // showFontDialog registers this activity as their click listener.
        switch (view.getId()) {
            case R.id.fb_main:
                toggleFab();
                break;
            case R.id.fb_share:
                shareContent();
                break;
            case R.id.fb_font:
                showFontDialog();
                break;
            case R.id.dlg_minus_font:
                // Each press moves the stored zoom by 10 points, e.g. a saved 100 becomes 90 here
                // and 110 on plus; the value is saved before it is applied.
                setFontSize(AppPreferences.getWebFontSize(this) - 10);
                break;
            case R.id.dlg_plus_font:
                setFontSize(AppPreferences.getWebFontSize(this) + 10);
                break;
        }
    }

    private void toggleFab() {
        // The share button's visibility stands for the expanded state: when it is visible, a press
        // collapses both secondary buttons and restores the plus icon.
        if (fabShare.getVisibility() == View.VISIBLE) {
            fabMain.setImageResource(R.drawable.plus_white);
            setFabVisibility(View.GONE);
        } else {
            fabMain.setImageResource(R.drawable.cross);
            setFabVisibility(View.VISIBLE);
        }
    }

    private void setFabVisibility(int visibility) {
        fabShare.setVisibility(visibility);
        fabFont.setVisibility(visibility);
    }

    private void shareContent() {
        // Only the title is shared, with any HTML markup reduced to plain text.
        String shareText = Html.fromHtml(title).toString();
        SupportUtil.share(shareText, this);
    }

    private void showFontDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogTheme);
        View view = getLayoutInflater().inflate(R.layout.dialog_font, null);
        view.findViewById(R.id.dlg_minus_font).setOnClickListener(this);
        view.findViewById(R.id.dlg_plus_font).setOnClickListener(this);
        builder.setView(view);
        // The dialog's own button only dismisses it; size changes are already applied live by the
        // minus and plus buttons.
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void setFontSize(int fontSize) {
        // Saved first so that later showDescription calls reuse the same zoom.
        AppPreferences.setWebFontSize(this, fontSize);
        webView.getSettings().setTextZoom(fontSize);
    }

    private void showDescription(String description) {
        contentMain.setBackgroundColor(dayMode ? Color.WHITE : Color.BLACK);
        // Zoom is applied again on every display so the saved size also holds after a reload.
        webView.getSettings().setTextZoom(AppPreferences.getWebFontSize(this));
        String bgColor = dayMode ? "#FFF" : "#000";
        String textColor = dayMode ? "#000" : "#FFF";
        // The inline CSS matches the text and page colours to the contentMain background, and the
        // description is inserted as raw HTML.
        String html = "<html><head><style type=\"text/css\">body{color: " + textColor + "; background-color: " + bgColor + "}</style></head><body>" + description + "</body></html>";
        // With a null base URL, the string itself is rendered as UTF-8 HTML instead of being
        // loaded from a location.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
