/*
 * Shows the content of one board category. The category id comes from the launching intent under
 * "board_category_id". The content is fetched through NetworkUtil, then used to fill the action
 * bar title, the title text, an HTML description in a WebView and up to five link cards. The
 * fetched Content is kept in boardContent. setDataToViews renders it, and onClick reads it to open
 * links; both show a "Content not found" toast while it is still null. initView must bind the
 * views before a fetch succeeds, so initLayouts runs both steps only for a nonzero category id,
 * and the refresh menu item repeats the fetch.
 */
package letest.ncertbooks.result;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.helper.callback.Response;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BaseActivity;
import letest.ncertbooks.result.model.Content;
import letest.ncertbooks.result.utils.GeneralUtils;
import letest.ncertbooks.result.utils.SocialUtil;
import letest.ncertbooks.utils.Logger;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.WebViewUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class ContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag passed to every Logger call in this activity.
     */
    String TAG = "ContentActivity";

    /**
     * Copied from boardContent on each render; the header message is shown in both the action bar
     * and tvTitle.
     */
    String headerTitle;
    String mainTitle;
    String mainDescription;
    /**
     * Category whose content is requested; 0 means the intent carried no id, and then nothing is
     * loaded.
     */
    int categoryId;
    int contentId;

    /**
     * Latest successfully fetched content; null until the first fetch succeeds, and a failed
     * refresh leaves the previous value in place.
     */
    Content boardContent;

    /**
     * UI
     */
    private WebView tvDesc;
    /**
     * Five fixed link slots: slot N pairs the clickable card cvButtonN with its label tvButtonN
     * and with link_textN and link_urlN of the content.
     */
    CardView cvButton1, cvButton2, cvButton3, cvButton4, cvButton5;
    TextView tvButton1, tvButton2, tvButton3, tvButton4, tvButton5;
    private TextView tvTitle;
    private ImageView ivContentMain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the ad containers and initView look up views by id.
        setContentView(R.layout.activity_content_advance);

        SupportUtil.initAds(findViewById(R.id.rlBannerAds), this);
        SupportUtil.loadNativeAd(this, findViewById(R.id.rlNativeAd), true, R.layout.ads_native_unified_card);

        initLayouts();
    }

    /**
     * Reads the category id with a default of 0. Only a nonzero id binds the views and starts the
     * fetch, so with 0 the screen stays as inflated and only a log line is written. Up navigation
     * is enabled in both cases.
     */
    private void initLayouts() {
        categoryId = getIntent().getIntExtra("board_category_id", 0);
        Logger.e(TAG, "categoryId " + categoryId);
        if (categoryId != 0) {
            initView();
            fetchContent();
        } else {
            Logger.e(TAG, "JobCategory Id in NULL or 0");
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setDataWebView(String description) {

        // The HTML from GeneralUtils.htmlData is only logged; WebViewUtil is given the raw
        // description.
        Log.i("htmlGeneralUtils", GeneralUtils.htmlData(this, description));

        String textColor, bgColor;
        // Day mode gives black text on white; otherwise white text on black.
        if (AppPreferences.isDayMode(this)) {
            textColor = "#000000";
            bgColor = "#FFFFFF";
        } else {
            textColor = "#FFFFFF";
            bgColor = "#000000";
        }

        WebViewUtil.setDataWebView(tvDesc,
                description,
                textColor, bgColor);
    }

    /**
     * Inflates refresh_menu; its share and refresh items are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.refresh_menu, menu);
        return true;
    }

    /**
     * Home goes back, share shares the app, and refresh repeats fetchContent; any other item falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_share) {
            SocialUtil.shareAndroidApp(this);
            return true;
        } else if (id == R.id.action_refresh) {
            fetchContent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the spinner, if the layout has one, and requests content for categoryId. Both
     * callbacks hide the spinner again. Only onSuccess stores the result and re-renders, so after
     * a failure the screen keeps whatever it showed before.
     */
    public void fetchContent() {
        final ProgressBar spinner = findViewById(R.id.progressBar1);
        if (spinner != null) spinner.setVisibility(View.VISIBLE);
        NetworkUtil.getBoardContentByCategoryId(categoryId, new Response.Callback<Content>() {
            @Override
            public void onSuccess(Content oList) {
                if (spinner != null) spinner.setVisibility(View.GONE);
                // Stored before rendering because setDataToViews and later clicks read the field,
                // not the callback argument.
                boardContent = oList;
                setDataToViews();
            }

            @Override
            public void onFailure(Exception e) {
                if (spinner != null) spinner.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Looks up every view used by setDataToViews. All five cards share this activity as their
     * click listener, and onClick tells them apart by view id.
     */
    protected void initView() {
        ivContentMain = findViewById(R.id.ivContentMain);
        tvTitle = findViewById(R.id.tvTitle);
        tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setBackgroundColor(Color.TRANSPARENT);

        cvButton1 = findViewById(R.id.cvButton1);
        cvButton2 = findViewById(R.id.cvButton2);
        cvButton3 = findViewById(R.id.cvButton3);
        cvButton4 = findViewById(R.id.cvButton4);
        cvButton5 = findViewById(R.id.cvButton5);

        tvButton1 = findViewById(R.id.tvButton1);
        tvButton2 = findViewById(R.id.tvButton2);
        tvButton3 = findViewById(R.id.tvButton3);
        tvButton4 = findViewById(R.id.tvButton4);
        tvButton5 = findViewById(R.id.tvButton5);

        cvButton1.setOnClickListener(this);
        cvButton2.setOnClickListener(this);
        cvButton3.setOnClickListener(this);
        cvButton4.setOnClickListener(this);
        cvButton5.setOnClickListener(this);
    }

    /**
     * Renders boardContent, or shows a toast when no fetch has succeeded yet. Each card is shown
     * only when its link text is non-empty. For example, content with only link_text1 and
     * link_text2 shows cards 1 and 2 and hides 3 to 5. Every card is set explicitly to VISIBLE or
     * GONE, so a refresh also hides a card whose text has become empty.
     */
    protected void setDataToViews() {

        if (boardContent != null) {
            headerTitle = boardContent.getHeader_message();
            mainTitle = boardContent.getTitle();
            mainDescription = boardContent.getDescription_mobile();

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(headerTitle);
            }

            tvTitle.setText(headerTitle);

            setDataWebView(mainDescription);

            // A card's visibility depends only on its text; its URL is checked at click time in
            // onClick.
            if (!SupportUtil.isEmptyOrNull(boardContent.getLink_text1())) {
                cvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText(boardContent.getLink_text1());
            } else {
                cvButton1.setVisibility(View.GONE);
            }

            if (!SupportUtil.isEmptyOrNull(boardContent.getLink_text2())) {
                cvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText(boardContent.getLink_text2());
            } else {
                cvButton2.setVisibility(View.GONE);
            }

            if (!SupportUtil.isEmptyOrNull(boardContent.getLink_text3())) {
                cvButton3.setVisibility(View.VISIBLE);
                tvButton3.setText(boardContent.getLink_text3());
            } else {
                cvButton3.setVisibility(View.GONE);
            }

            if (!SupportUtil.isEmptyOrNull(boardContent.getLink_text4())) {
                cvButton4.setVisibility(View.VISIBLE);
                tvButton4.setText(boardContent.getLink_text4());
            } else {
                cvButton4.setVisibility(View.GONE);
            }

            if (!SupportUtil.isEmptyOrNull(boardContent.getLink_text5())) {
                cvButton5.setVisibility(View.VISIBLE);
                tvButton5.setText(boardContent.getLink_text5());
            } else {
                cvButton5.setVisibility(View.GONE);
            }
        } else {
            GeneralUtils.showToast("Content not found, Please refresh.");
        }
    }

    /**
     * A visible card with an empty URL shows a "link will be active" toast instead of opening
     * anything. A non-empty URL is opened with SocialUtil.openLinkInWebView. Ids other than the
     * five cards do nothing.
     */
    @Override
    public void onClick(View view) {
        if (boardContent != null) {
            switch (view.getId()) {
                case R.id.cvButton1:
                    if (!SupportUtil.isEmptyOrNull(boardContent.getLink_url1())) {
                        SocialUtil.openLinkInWebView(this, boardContent.getLink_url1());
                    } else {
                        GeneralUtils.showToast("This Link will be active when Result Declare.");
                    }
                    break;
                case R.id.cvButton2:
                    if (!SupportUtil.isEmptyOrNull(boardContent.getLink_url2())) {
                        SocialUtil.openLinkInWebView(this, boardContent.getLink_url2());
                    } else {
                        GeneralUtils.showToast("This Link will be active when Result Declare.");
                    }
                    break;
                case R.id.cvButton3:
                    if (!SupportUtil.isEmptyOrNull(boardContent.getLink_url3())) {
                        SocialUtil.openLinkInWebView(this, boardContent.getLink_url3());
                    } else {
                        GeneralUtils.showToast("This Link will be active when Result Declare.");
                    }
                    break;
                case R.id.cvButton4:
                    if (!SupportUtil.isEmptyOrNull(boardContent.getLink_url4())) {
                        SocialUtil.openLinkInWebView(this, boardContent.getLink_url4());
                    } else {
                        GeneralUtils.showToast("This Link will be active when Result Declare.");
                    }
                    break;
                case R.id.cvButton5:
                    if (!SupportUtil.isEmptyOrNull(boardContent.getLink_url5())) {
                        SocialUtil.openLinkInWebView(this, boardContent.getLink_url5());
                    } else {
                        GeneralUtils.showToast("This Link will be active when Result Declare.");
                    }
                    break;

            }
        } else {
            GeneralUtils.showToast("Content not found, Please refresh.");
        }
    }
}
