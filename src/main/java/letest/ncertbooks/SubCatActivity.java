/*
 * Shows the category list for one category id through CategoryListFragment, built from the intent
 * extras, and loads an ad into the ll_ad layout. The toolbar from the layout becomes the support
 * action bar with the given title, and the home button closes the screen.
 */
package letest.ncertbooks;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.midanix.CountedAdActivity;

import karnataka.board.textbooks.R;

import letest.ncertbooks.fragments.CategoryListFragment;
import letest.ncertbooks.utils.SupportUtil;

public class SubCatActivity extends CountedAdActivity {

    /**
     * Required tag, copied into the fragment arguments.
     */
    private String tagDownload;
    private int catId, type, image;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat);
        // Missing numeric extras default to 0.
        catId = getIntent().getIntExtra("cat_id", 0);
        type = getIntent().getIntExtra("type", 0);
        image = getIntent().getIntExtra("image", 0);
        imageUrl = getIntent().getStringExtra("image_url");
        String tag = getIntent().getStringExtra("tag_download");
        // A missing or empty tag_download shows a toast and finishes the activity.
        if (tag == null || tag.equals("")) {
            Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tagDownload = tag;
        String hostType = getIntent().getStringExtra("host_type");
        // Grid view is the default when the extra is absent.
        boolean isGrid = getIntent().getBooleanExtra("is_grid_view", true);
        String title = getIntent().getStringExtra("title");
        setupToolbar(title);
        loadSubCategoryFragment(catId, hostType, isGrid);
        RelativeLayout layout = findViewById(R.id.ll_ad);
        SupportUtil.initAds(layout, this);
    }

    private void loadSubCategoryFragment(int catId, String hostType, boolean isGrid) {
        // A category id of 0 adds no fragment, so the frame stays empty.
        if (catId != 0) {
            Fragment fragment = new CategoryListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("cat_id", catId);
            bundle.putString("host_type", hostType);
            bundle.putString("tag_download", tagDownload);
            bundle.putString("image_url", imageUrl);
            bundle.putInt("image", image);
            bundle.putBoolean("is_grid_view", isGrid);
            // Always false when the list is opened from this screen.
            bundle.putBoolean("is_sub_category", false);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, fragment).commit();
        }
    }

    private void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar must be set as the action bar before getSupportActionBar can return it.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (!SupportUtil.isEmptyOrNull(title))
                getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button finishes the activity directly instead of going through
            // onBackPressed.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
