/*
 * Screen shell for downloading one book file. onCreate inflates the layout, then initialize starts
 * the ads, reads the book extras, binds the progress and download views, and builds a path under
 * external storage from the image name. readIntentExtras must run before prepareDownloadFile
 * because the path is built from imageName.
 */
package letest.ncertbooks.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.midanix.BaseAdActivity;

import java.io.File;

import karnataka.board.textbooks.R;

import letest.ncertbooks.utils.SupportUtil;

public class PDFDownloadActivity extends BaseAdActivity {

    File downloadFile = null;
    File outputFile = null;
    /**
     * These defaults hold until readIntentExtras overwrites them; a bookId of 0 or an empty
     * imageName counts as missing.
     */
    String imageName = "";
    int bookId = 0;
    Boolean isAdvanced = true;

    private Activity activity;
    private String pendingTag = "";

    LinearLayout progressLayout, downloadLayout;
    TextView downloadPercentage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.maindownlaod);
        activity = this;
        initialize();
    }

    private void initialize() {
        SupportUtil.initAds(findViewById(R.id.adViewtop), this);
        readIntentExtras();
        setupViews();
        prepareDownloadFile();
    }

    void setupViews() {
        //Setup the ActionBar and the views
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            SupportUtil.actionBarColor(this, actionBar);
        }
        progressLayout = findViewById(R.id.btnProgressBar);
        downloadLayout = findViewById(R.id.ll_download);
        downloadPercentage = findViewById(R.id.tv_download_percentage);
    }

    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bookId = bundle.getInt("bookid", 0);
            imageName = bundle.getString("imagename", "");
            // isAdvanced becomes false when the extra is absent, unlike the field's initial true.
            isAdvanced = bundle.getBoolean("isadvanced", false);
            // Example: bookid 12 with imagename "x.pdf" passes, while bookid 0 or a missing
            // imagename leads to finish().
            if (bookId == 0 || imageName == null || imageName.equals("")) {
                finish();
            }
        } else {
            finish();
        }

    }

    private void prepareDownloadFile() {
        // Example: imageName "x.pdf" gives the external storage root followed by
        // /NCERTBOOKS_DOWNLOADS/x.pdf.
        String path = Environment.getExternalStorageDirectory() + "/NCERTBOOKS_DOWNLOADS/" + imageName;
        new File(path);
    }


}
