/*
 * Shows one daily update, chosen by the "id" extra, as HTML in a WebView under a collapsing
 * toolbar, with a header image, a date and an optional view count. onCreate sets up ads, reads the
 * extras, binds views and then calls populateContent. populateContent reads the record from the
 * local database and, if it is missing, asks the network for it; onCustomResponse flags the reply
 * and calls populateContent again. Floating buttons share the text or open a font dialog whose
 * minus and plus buttons come back through onClick. Tapped links open a PDF download screen when
 * they end in .pdf and BrowserActivity otherwise.
 */
package letest.ncertbooks.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.midanix.AdsManager;
import com.midanix.nativead.NativeAdManager;
import com.midanix.util.AdsCallBack;
import com.config.network.ConnectivityListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BaseActivity;
import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.SubjectItem;
import letest.ncertbooks.utils.AppNetworkStatus;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class DailyUpdateFullDesActivity extends BaseActivity implements View.OnClickListener, AdsCallBack, NetworkUtil.OnCustomResponse {
    private ImageView headerImage;
    private WebView webView;
    private FloatingActionButton fabMain;
    private FloatingActionButton fabShare;
    private FloatingActionButton fabFont;
    private String logTag = "DailyUpdateFullDesActivity";
    /**
     * newsId stays 0 when no extras arrive; populateContent uses it as the lookup key.
     */
    private int newsId = 0, categoryId;
    private boolean isDayMode;
    private View contentView;
    /**
     * Filled in place by the database lookup; a non-null subject id is taken to mean the record
     * was found.
     */
    private SubjectItem dailyUpdate = new SubjectItem();
    /**
     * Set by onCustomResponse so that a second miss after a network reply ends the screen instead
     * of fetching again.
     */
    private Boolean responseReceived = false;
    private String description = "";
    private TextView viewCountText;
    private TextView dateText;
    private CollapsingToolbarLayout collapsingToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order below matters: newsId must be read and the views bound before populateContent
        // touches them, and finish() in readIntentExtras does not stop the remaining calls.
        setContentView(R.layout.activity_daily_update_full_des);
        SupportUtil.initAds(findViewById(R.id.adViewtop), this);

        loadNativeAds();
        readIntentExtras();
        bindViews();

        populateContent();

    }

    /**
     * Once true, loadNativeAds no longer registers for the ad-cache callback.
     */
    private boolean adsCached = false;

    /**
     * Loads a native ad into rl_native_ads when the cache is ready; otherwise it registers under
     * this class name and waits for onNativeAdsCache to call back here.
     */
    private void loadNativeAds() {
        if (NativeAdManager.getInstance() != null && NativeAdManager.getInstance().isNativeAdCache()) {
            SupportUtil.loadNativeAd(this, findViewById(R.id.rl_native_ads), true, R.layout.ads_native_unified_card);
        } else if (AdsManager.getInstance() != null && !adsCached) {
            AdsManager.getInstance().registerCallback(getClass().getName(), this);
        }
    }


    /**
     * Called only after the record is found; the expanded title is transparent, so the title is
     * visible only once the toolbar collapses.
     */
    private void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        assert ab != null;
        ab.setDisplayHomeAsUpEnabled(true);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(title);
        collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);

        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The bar counts as fully collapsed when the absolute offset equals the total
                // scroll range; with a range of 300, an offset of -300 tints white and any other
                // offset tints black.
                if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
                    if (toolbar != null)
                        tintToolbar(toolbar, Color.WHITE);

                } else {
                    if (toolbar != null)
                        tintToolbar(toolbar, Color.BLACK);
                }
            }
        });
    }

    private void bindViews() {
        webView = findViewById(R.id.tv_full_des);
        headerImage = findViewById(R.id.expandedImage);
        fabMain = findViewById(R.id.fb_main);
        fabShare = findViewById(R.id.fb_share);
        fabFont = findViewById(R.id.fb_font);
        viewCountText = findViewById(R.id.tv_view_count);
        dateText = findViewById(R.id.tv_date);

        fabMain.setOnClickListener(this);
        fabShare.setOnClickListener(this);
        fabFont.setOnClickListener(this);

        contentView = findViewById(R.id.content_main);
        isDayMode = AppPreferences.isDayMode(this);
    }

    /**
     * Applies a MULTIPLY colour filter to the drawable of every ImageButton child and sets the
     * title colours; errors such as a null drawable are caught and printed.
     */
    public void tintToolbar(Toolbar toolbar, int color) {
        try {
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
            for (int i = 0; i < toolbar.getChildCount(); ++i) {
                View v = toolbar.getChildAt(i);
                if (v instanceof ImageButton) {
                    ImageButton ib = (ImageButton) v;
                    ib.getDrawable().setColorFilter(colorFilter);
                }
            }
            toolbar.setTitleTextColor(color);
            toolbar.setSubtitleTextColor(color);


            if (this.collapsingToolbar != null)
                this.collapsingToolbar.setCollapsedTitleTextColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Missing extras call finish(), but the caller carries on, so newsId and categoryId keep their
     * defaults.
     */
    public void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            newsId = extras.getInt("id");
            categoryId = extras.getInt("cat_id");
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCustomResponse(boolean error, String msg) {
        // error and msg are ignored: the flag is set first so that populateContent fetches no more
        // and finishes if the record is still missing.
        responseReceived = true;
        populateContent();
    }

    private void populateContent() {
        final NcertDatabaseHelper dbHelper = MyApplication.getAppInstance().getRepository();
        // The lookup fills dailyUpdate in place, and the check below reads it right after this
        // call.
        dbHelper.runInTransaction(new Callable<Void>() {


            @Override
            public Void call() throws Exception {

                dbHelper.loadDailyUpdate(dailyUpdate, newsId);
                return null;
            }
        });
        // When the record is found it is rendered; otherwise, if the device is online, it is
        // fetched once from the network; without a connection the screen closes.
        if (dailyUpdate != null && dailyUpdate.getSubjectId() != null) {
            setupToolbar(dailyUpdate.getTitle());
            description = dailyUpdate.getDescription();

            if (!TextUtils.isEmpty(dailyUpdate.getUpdatedAt())) {
                dateText.setText(dailyUpdate.getUpdatedAt());
                dateText.setVisibility(View.VISIBLE);
            }else{
                dateText.setVisibility(View.GONE);
            }

            // The count is shown only when it is above zero and stats are enabled, using the extra
            // info placed into the views string.
            if(dailyUpdate.getViewCount()>0 && SupportUtil.isEnableStatsInCurrentFlavour(this)) {
                viewCountText.setText(dailyUpdate.getExtraInfo());
                viewCountText.setText(getString(R.string.views, dailyUpdate.getExtraInfo()));
                viewCountText.setVisibility(View.VISIBLE);
            }else{
                viewCountText.setVisibility(View.GONE);
            }

            renderHtml(description);
            // The header image falls back to the test placeholder both while it loads and on
            // failure.
            String imgUrl = buildImageUrl(dailyUpdate.getImage());
            Picasso.get().load(imgUrl)
                    .placeholder(R.drawable.test_img)
                    .error(R.drawable.test_img)
                    .into(headerImage);
        } else if (AppNetworkStatus.getInstance(this).isOnline()) {
            // On the first miss, the fetch runs at once if the config is loaded. Otherwise a
            // connectivity listener keyed by this object's hashCode waits for a usable network
            // while contentView is visible, removes itself and then fetches.
            if (!responseReceived) {
                if (MyApplication.isConfigLoaded())
                    NetworkUtil.fetchDailyUpdatesID(this, newsId, this);
                else {
                    MyApplication.getAppInstance().getConfigManager().getNetworkMonitor().setConnectivityListener(hashCode(), new ConnectivityListener() {
                        @Override
                        public void onNetworkStateChanged(boolean networkStatus, boolean isAvailable) {
                            if (networkStatus && isAvailable) {
                                if (contentView != null && contentView.getVisibility() == View.VISIBLE) {
                                    MyApplication.getAppInstance().getConfigManager().getNetworkMonitor().removeConnectivityListener(DailyUpdateFullDesActivity.this.hashCode());
                                    NetworkUtil.fetchDailyUpdatesID(DailyUpdateFullDesActivity.this, newsId, DailyUpdateFullDesActivity.this);
                                }
                            }
                        }

                    });

                }
            } else {
                // A reply came but the record is still missing, so the screen closes with the same
                // message as when offline.
                SupportUtil.customToast(this, "Check Internet connection to Download Files");
                finish();
            }
        } else {
            SupportUtil.customToast(this, "Check Internet connection to Download Files");
            finish();
        }
    }

    /**
     * Strips "api/v7/" from the stored base URL and appends the upload path, so base + "api/v7/"
     * with "a.jpg" becomes base + "uploads/images/a.jpg".
     */
    public static String buildImageUrl(String fileName) {
        return AppPreferences.getBaseUrl(MyApplication.getInstance()).replace("api/v7/", "") + "uploads/images/" + fileName;
    }

    @Override
    public void onClick(View v) {
        // The font dialog's minus and plus buttons are wired to this same handler, so each tap
        // moves the stored zoom by 10.
        switch (v.getId()) {
            case R.id.fb_main:
                toggleFabs();
                break;
            case R.id.fb_share:
                shareContent();
                break;
            case R.id.fb_font:
                showFontDialog();
                break;
            case R.id.dlg_minus_font:
                // No bounds are applied here: from 100, one minus tap stores and applies 90.
                setFontSize(AppPreferences.getWebFontSize(this) - 10);
                break;
            case R.id.dlg_plus_font:
                setFontSize(AppPreferences.getWebFontSize(this) + 10);
                break;
        }
    }

    /**
     * The share button's visibility serves as the open or closed state of the button menu.
     */
    private void toggleFabs() {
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
        // Nothing is shared when the description is empty; otherwise its HTML is converted to
        // plain text first.
        if (dailyUpdate != null && !TextUtils.isEmpty(dailyUpdate.getDescription())) {
            String shareText = Html.fromHtml(dailyUpdate.getDescription()).toString();
            SupportUtil.share(shareText, this);
        }
    }

    /**
     * Builds the font dialog from dialog_font and points its minus and plus buttons at this
     * activity's onClick; the listener given with "ok" only dismisses the dialog.
     */
    private void showFontDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(this, R.style.DialogTheme);
        View v = getLayoutInflater().inflate(R.layout.dialog_font, null);

        v.findViewById(R.id.dlg_minus_font).setOnClickListener(DailyUpdateFullDesActivity.this);
        v.findViewById(R.id.dlg_plus_font).setOnClickListener(DailyUpdateFullDesActivity.this);
        b.setView(v);

        b.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        b.create().show();
    }

    /**
     * Storing the size before applying it means later renderHtml calls start from the same value;
     * WebView text zoom is a percentage.
     */
    private void setFontSize(int newSize) {
        AppPreferences.setWebFontSize(DailyUpdateFullDesActivity.this, newSize);
        webView.getSettings().setTextZoom(newSize);
    }

    /**
     * Day mode gives black text on white and night mode white text on black, and the outer content
     * view gets the matching background.
     */
    private void renderHtml(String content) {
        contentView.setBackgroundColor(isDayMode ? Color.WHITE : Color.BLACK);
        int fontSize = AppPreferences.getWebFontSize(this);
        webView.getSettings().setTextZoom(fontSize);

        String bgColor = "#000";
        String textColor = "#FFF";
        if (isDayMode) {
            bgColor = "#FFF";
            textColor = "#000";
        }
        String html = "<html><head><style type=\"text/css\">body{color: " + textColor + "; background-color: " + bgColor + "}</style></head><body>" + content + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Both overloads return true, so the WebView never navigates itself. Each overload acts
        // only on its own SDK range, so a link is never handled twice where the framework calls
        // both.
        webView.setWebViewClient(new WebViewClient() {
                                     public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                         super.shouldOverrideUrlLoading(view, request);
                                         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                             if (isWebLink(request.getUrl().toString())) {
                                                 openBrowser(request.getUrl().toString(), dailyUpdate.getTitle());
                                             } else {
                                                 openPdf(request.getUrl().toString());
                                             }
                                         }
                                         return true;
                                     }

                                     @Deprecated
                                     public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                         super.shouldOverrideUrlLoading(view, url);
                                         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                             if (isWebLink(url)) {
                                                 openBrowser(url, dailyUpdate.getTitle());
                                             } else {
                                                 openPdf(url);
                                             }
                                         }
                                         return true;
                                     }
                                 }
        );
    }

    /**
     * Anything not ending in ".pdf", ignoring case, counts as a web link, so "Notes.PDF" returns
     * false.
     */
    private boolean isWebLink(String path) {
        if (!path.toLowerCase().endsWith(".pdf")) {
            return true;
        }
        return false;
    }

    /**
     * Uses newsId as the content id and the update's title for both name arguments; any exception
     * is printed instead of being raised.
     */
    private void openPdf(String path) {
        try {
            if (dailyUpdate != null) {
                SupportUtil.openPdfDownloadActivity(this, newsId, dailyUpdate.getTitle(), extractPdfName(path), path, dailyUpdate.getTitle(), true, false, dailyUpdate.getViewCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "files/notes.pdf" gives "notes" without its extension, while an empty path, a non-PDF path
     * or one without '/' gives "error.pdf".
     */
    private String extractPdfName(String path) {
        if (TextUtils.isEmpty(path) || isWebLink(path) || !path.contains("/")) {
            return "error" + ".pdf";
        } else {
            return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
        }
    }

    private void openBrowser(String url, String subject) {
        // The update's title is sent as both "name" and "_Click_Article".
        Intent i = new Intent(this, BrowserActivity.class);
        i.putExtra("url", url);
        i.putExtra("name", subject);
        i.putExtra("type", true);
        i.putExtra("_Click_Article", subject);
        startActivity(i);
    }

    @Override
    public void onNativeAdsCache() {

        // Handles only the first callback: it unregisters and retries loadNativeAds, which, now
        // that adsCached is true, does not register again even if the cache is still empty.
        if (!adsCached) {
            adsCached = true;
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().unregisterCallback(getClass().getName());
            }
            loadNativeAds();
        }

    }
}
