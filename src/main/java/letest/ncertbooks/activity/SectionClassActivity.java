/*
 * Shows three grids of classes, each built from one fixed key of HomeListData.getHomeAllData(),
 * and opens the class the user picks. onCreate lays out content only when the intent carries a
 * positive cat_id; otherwise it shows a wrong-data toast. Each grid's list is stored in
 * classesByCatId under its key. Click handling looks the item up there by key and position, then
 * routes to SubjectsActivity or BooksActivity using the lists in Constants.
 */
package letest.ncertbooks.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midanix.CountedAdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.adapter.ClassListAdapter;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;

public class SectionClassActivity extends CountedAdActivity implements ClassListAdapter.ItemClickListener {

    /**
     * catId is only checked for being positive; the grids are built from fixed keys, not from this
     * value.
     */
    private int catId;
    private Activity activity;
    /**
     * Keyed by the key passed to setupRecyclerView; a null list is stored when that key has no
     * data.
     */
    private HashMap<Integer, ArrayList<Category>> classesByCatId = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_class);
        activity = this;
        loadCategoryId();
    }

    private void loadCategoryId() {
        if (getIntent() != null) {
            catId = getIntent().getIntExtra("cat_id", 0);
            if (catId > 0) {
                setupContent();
            } else {
                SupportUtil.showToastWrongData(this);
            }
        }
    }

    private void setupContent() {
        SupportUtil.initAds(findViewById(R.id.adViewtop), this);
        // Called before any grid is built, because buildClassModels reads
        // HomeListData.getHomeAllData().
        HomeListData.addAllClassesData();
        setupActionBar();
        setupRecyclerViews();
    }

    //--------------------
    // Layout Setups
    //--------------------

    private void setupActionBar() {
        // The action bar is touched only on KITKAT (API 19) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                SupportUtil.actionBarColor(this, actionBar);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerViews() {
        // Each call binds one RecyclerView to one key. The keys are independent, so an empty key
        // shows a toast without stopping the other grids.
        setupRecyclerView(R.id.rv_1, Constants.CBSEPERERID);
        setupRecyclerView(R.id.rv_2, Constants.CBSE_PYP_2014_2007_ID);
        setupRecyclerView(R.id.rv_3, Constants.CBSE_PYP_CHAP_WISE);
    }

    private void setupRecyclerView(int rvId, int categoryId) {
        ArrayList<Category> list = buildClassModels(categoryId);
        // Stored before the null check, so a later lookup for an empty key finds null and the
        // click guard rejects it.
        classesByCatId.put(categoryId, list);
        if (list != null && list.size() > 0) {
            ClassListAdapter adapter = new ClassListAdapter(list, this, null, 2, false);
            adapter.setExtraValue(categoryId);
            // The guard confirms the key has a list longer than position before reading it, so
            // out-of-range or stale clicks do nothing.
            adapter.setItemClickListener(new ClassListAdapter.ItemClickListener() {
                @Override
                public void onItemClicked(int position, int categoryId) {
                    if (classesByCatId != null && classesByCatId.size() > 0 && classesByCatId.get(categoryId) != null
                            && classesByCatId.get(categoryId).size() > position
                            && classesByCatId.get(categoryId).get(position) != null) {
                        Category categ = classesByCatId.get(categoryId).get(position);
                        openClass(categ.getCategoryId(), categ.getTitle());
                    }
                }
            });

            RecyclerView recyclerView = findViewById(rvId);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(adapter);
        } else {
            SupportUtil.showToastWrongData(this);
        }
    }

    private ArrayList<Category> buildClassModels(int categoryId) {

        // The map's insertion order becomes the order shown in the grid.
        LinkedHashMap<Integer, String> list = HomeListData.getHomeAllData().get(categoryId);
        if (list != null && !list.isEmpty()) {
            int[] classid = new int[list.size()];
            String[] titles = new String[list.size()];
            int index = 0;
            // Example: entries {5: "A", 6: "B"} give classid [5, 6] and titles ["A", "B"], with
            // both arrays filled at the same index.
            for (Map.Entry<Integer, String> entry : list.entrySet()) {
                classid[index] = entry.getKey();
                titles[index] = entry.getValue();
                index++;
            }
            return SupportUtil.getClassModels(titles, classid, false);
        }
        // A null return means no data, and setupRecyclerView then shows a toast.
        return null;
    }

    public void openClass(int classId, String name) {
        // Classes listed in getclassWithoutSubjects skip the subject list and go straight to
        // BooksActivity, with the class id passed as subjectId.
        if (!Constants.getclassWithoutSubjects().contains(classId)) {
            Intent intent = new Intent(activity, SubjectsActivity.class);
            intent.putExtra("classid", classId);
            intent.putExtra("tag_download", name);
            intent.putExtra("title", name);
            // isSubjectAgainOpen is added only for ids in Constants.getSubjects(); for other ids
            // the extra is absent.
            if (Constants.getSubjects().contains(classId)) {
                intent.putExtra("isSubjectAgainOpen", true);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, BooksActivity.class);
            intent.putExtra("subjectId", classId);
            intent.putExtra("subjectName", name);
            intent.putExtra("tag_download", name);
            intent.putExtra("miscellaneous", false);
            intent.putExtra("isShowRecentDownloaded", false);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClicked(int position, int categoryId) {
        // Same lookup as the per-grid listener, used when this activity itself receives the click.
        if (classesByCatId != null && classesByCatId.size() > 0 && classesByCatId.get(categoryId) != null
                && classesByCatId.get(categoryId).size() > position
                && classesByCatId.get(categoryId).get(position) != null) {
            Category categ = classesByCatId.get(categoryId).get(position);
            openClass(categ.getCategoryId(), categ.getTitle());
        }
    }
}
