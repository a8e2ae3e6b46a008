/*
 * Shows one SubjectsFragment2 page per class model returned by HomeListData, with or without tabs.
 * onCreate sets up ads and class data, then readIntentExtras loads the class list by reflection,
 * setupActionBar applies the title, and setupTabs fills the ViewPager. That order matters because
 * the pager and the action bar read fields set while the extras are read. Each page receives its
 * class id and title, plus a tag_download path made of the incoming tag, an arrow and the class
 * title.
 */
package letest.ncertbooks.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.midanix.CountedAdActivity;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import karnataka.board.textbooks.R;

import letest.ncertbooks.adapter.FragmentTabAdapter;
import letest.ncertbooks.fragments.SubjectsFragment2;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;

/**
 * To show Subjects Tab add to the intent:
 * boolean, "tabs_show", Value: true
 * to show no Subjects Tab add:
 * boolean, "tabs_show", Value: false
 * (By default no tabs are shown)
 * <p/>
 * The activity is finished if no classModels could be loaded.
 *
 */
public class SubjectWiseDataActivity extends CountedAdActivity {

    private String tagDownload;
    private String title;
    private int classId = 0;
    private boolean tabsShown = false;
    /**
     * Stays null unless the reflective load returns a list whose first element is a Category;
     * populatePager returns early while it is null.
     */
    List<Category> classModels = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes);
        SupportUtil.initAds(findViewById(R.id.adViewtop), this);
        // Runs before readIntentExtras, so getClassModels is invoked only after this setup.
        HomeListData.addAllClassesData();

        readIntentExtras();
        setupActionBar();
        setupTabs();
    }

    private void setupTabs() {
        ViewPager pager = findViewById(R.id.container);
        populatePager(pager);

        TabLayout tabs = findViewById(R.id.tabs);
        if (tabsShown) {
            tabs.setupWithViewPager(pager);
        } else {
            tabs.setVisibility(View.GONE);
        }
    }

    private void populatePager(ViewPager pager) {
        if (classModels == null) {
            return;
        }
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        for (Category classModel : classModels) {
            Bundle bundle = new Bundle();
            SubjectsFragment2 subjectsFragment = new SubjectsFragment2();
            bundle.putInt("classid", classModel.getCategoryId());
            bundle.putString("title", classModel.getTitle());
            // Example: tag "Books" and class title "Class 6" give "Books->Class 6".
            bundle.putString("tag_download", tagDownload + "->" + classModel.getTitle());
            if (Constants.getSubjects().contains(classModel.getCategoryId())) {
                bundle.putBoolean("isSubjectAgainOpen", true);
            }
            subjectsFragment.setArguments(bundle);
            adapter.addFragment(subjectsFragment, classModel.getTitle());
        }
        // The adapter is attached only when at least one fragment was added, so an empty list
        // leaves the pager without an adapter.
        if (adapter.getCount() > 0) {
            pager.setAdapter(adapter);
        }
    }

    //-------------
    // Read the extras sent by the calling activity.
    //-------------
    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tabsShown = bundle.getBoolean("tabs_show", false);
            classId = bundle.getInt("classid", 0);
            title = bundle.getString("title");
            String tag = bundle.getString("tag_download");
            if (tag == null || tag.equals("")) {
                Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            this.tagDownload = tag;
            loadClassModels();
        } else {
            finish();
        }
    }

    private void loadClassModels() {
        try {
            // getClassModels is looked up by name and invoked as a static method with a null
            // receiver; any reflective failure is only logged.
            Method method = HomeListData.class.getMethod("getClassModels");
            Object modelsObj = method.invoke(null);
            // Only a Collection result is accepted, and it is then cast to List. The type of the
            // first element decides whether anything is copied, and later elements that are not
            // Category are skipped.
            if (modelsObj instanceof Collection) {
                List models = (List) modelsObj;
                if (models.size() > 0 && models.get(0) instanceof Category) {
                    classModels = new ArrayList<>();
                    for (Object model : models) {
                        if (model instanceof Category) {
                            classModels.add((Category) model);
                        }
                    }
                }
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the call threw, so a failed or empty load always ends in
            // finish().
            if (classModels == null || classModels.size() < 1) {
                finish();
            }
        }
    }

    //-----------------
    // Layout Setups
    //-----------------
    private void setupActionBar() {
        // R.id.toolbar is installed as the support action bar before getSupportActionBar is read.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            SupportUtil.actionBarColor(this, actionBar);
            // title is passed on only when it is non-empty, so a null or empty extra leaves the
            // action bar unchanged.
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_classes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is handled as a back press; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
