/*
 * Shows the classes for one catalogue id, split into language or year tabs. onCreate loads the
 * class data into HomeListData and copies the intent extras into fields, finishing the activity
 * when the download tag is missing. It then builds the toolbar and a ViewPager whose pages are
 * ClassListFragment or CategoryListFragment instances, chosen by requestType and langIds. Each
 * ClassListFragment reads its entries from HomeListData, draws them in a three-column grid and, on
 * a tap, opens a subjects, books or nested classes screen, extending the tagDownload trail. The
 * static fields tagDownload, isPypType and isContentArticle are shared by the fragments and by
 * every instance of this activity, so each instance that loads extras overwrites them.
 */
package letest.ncertbooks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.config.statistics.BaseStatsAdsActivity;
import com.config.statistics.BaseStatsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import karnataka.board.textbooks.R;

import letest.ncertbooks.adapter.ClassListAdapter;
import letest.ncertbooks.fragments.CategoryListFragment;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;

public class ClassesActivity extends BaseStatsAdsActivity {

    /**
     * langIds selects the data map and the extra tabs, and requestType 15 switches to a single
     * CategoryListFragment page. Both stay 0 when the extras lack them, since getInt has no
     * default there.
     */
    private int langIds = 0, requestType;
    private String title, hostType;
    /**
     * A breadcrumb trail that each tap extends as "trail->title" before passing it on. It is
     * static so the nested fragments can read it, and it holds whatever the most recently created
     * instance stored.
     */
    public static String tagDownload;
    /**
     * Forwarded only to the CategoryListFragment page built for requestType 15.
     */
    static boolean isPypType;

    private boolean isDataDynamic;
    private boolean showTabs = false;
    /**
     * Defaults to true, so subjects are shown unless the extras turn them off.
     */
    boolean isSubjectExist = true;

    /**
     * Read by ClassListFragment.onItemSelected and forwarded to every screen it opens except the
     * nested ClassesActivity.
     */
    static boolean isContentArticle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classes);
        SupportUtil.initAds(findViewById(R.id.adViewtop), this);
        // Must run before any ClassListFragment calls HomeListData.getHomeAllData(); otherwise the
        // lookup finds no map and the page stays empty.
        HomeListData.addAllClassesData();
        // The extras have to be read before the toolbar and pager are built, because those read
        // title, langIds, requestType and showTabs. When this calls finish(), onCreate still goes
        // on to build the UI.
        loadIntentExtras();
        setupToolbar();
        setupTabLayout();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_classes, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is treated as a
        // back press.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    private void setupTabLayout() {
        ViewPager viewPager = findViewById(R.id.container);
        // The adapter is filled and attached before the tabs are linked, so setupWithViewPager
        // creates one tab per page title.
        populatePager(viewPager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // When the tabs are hidden, the pager still holds every page, so extra pages stay
        // reachable by swiping.
        if (showTabs) {
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ActionBar actionBar = getSupportActionBar();
            // A null or empty title leaves the action bar's default title in place.
            if (!TextUtils.isEmpty(title)) {
                actionBar.setTitle(title);
            }
            SupportUtil.actionBarColor(this,actionBar);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Tab order is the order of the addFragment calls. For example, if langIds is NCERTEnglishId
     * and matches none of the other constants, the checks below add ENGLISH, then HINDI, then
     * URDU.
     */
    private void populatePager(ViewPager viewPager) {

        ClassesPagerAdapter adapter = new ClassesPagerAdapter(getSupportFragmentManager());
        // Type 15 is the value ClassListFragment sends for PYP_MADHYA_PRADESH items. The category
        // id then arrives as cat_id, and only one page is built.
        if (requestType == 15) {

            Bundle args = new Bundle();
            Fragment fragment = new CategoryListFragment();
            args.putInt("cat_id", langIds);
            args.putString("title", title);
            args.putString("tab_selected", "ENGLISH");
            args.putString("host_type", hostType);
            args.putString("tag_download", tagDownload);
            args.putBoolean("is_sub_category", true);
            args.putBoolean("is_pyp_type", isPypType);
            fragment.setArguments(args);
            adapter.addFragment(fragment, "ENGLISH");

        } else {

            // The previous-year paper ids skip the ENGLISH class list. Their pages, if any, come
            // from the year-range block further down.
            if (!(langIds == Constants.PERVIOUS_YEAR_PAPER || langIds == Constants.IIT_PERVIOUS_YEAR_PAPER || langIds == Constants.NEET_PERVIOUS_YEAR_PAPER)) {
                Bundle args = new Bundle();
                args.putInt("langids", langIds);
                args.putBoolean("is_data_dynamic", isDataDynamic);
                args.putString("tab_selected", "ENGLISH");
                args.putBoolean("is_subject_exist", isSubjectExist);
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "ENGLISH");

            }

            // The extra language pages carry only langids and tab_selected, so their fragments use
            // is_data_dynamic false and is_subject_exist true, unless the id is in
            // getclassWithoutSubjects.
            if (langIds == Constants.NCERTEnglishId) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.NCERTHindiId);
                args.putString("tab_selected", "HINDI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "HINDI");

            } else if (langIds == Constants.NOTES_MARATHI_ENGLISH_ID) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.NOTES_MARATHI_ID);
                args.putString("tab_selected", "MARATHI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "MARATHI");

            }

            // The new-book id gets two extra pages, HINDI and then URDU, each pointing at its own
            // language id.
            if (langIds == Constants.NCERT_ENGLISH_NEW_BOOK_Id) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.NCERT_HINDI_NEW_BOOK_Id);
                args.putString("tab_selected", "HINDI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "HINDI");

                Bundle args1 = new Bundle();
                args1.putInt("langids", Constants.NCERT_URDU_NEW_BOOK_Id);
                args1.putString("tab_selected", "URDU");
                Fragment fragment1 = new ClassListFragment();
                fragment1.setArguments(args1);
                adapter.addFragment(fragment1, "URDU");

            }

            if (langIds == Constants.NCERTSOLUCTIONENGLISHId) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.NCERT_Solution_Hindi);
                args.putString("tab_selected", "HINDI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "HINDI");

            }

            if (langIds == Constants.NCERTNOTESID) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.NCERT_Hindi_Notes);
                args.putString("tab_selected", "HINDI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "HINDI");

            }

            if (langIds == Constants.ID_VALUE_BASED_QUESTIONS) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.ID_VALUE_BASED_QUESTIONS_HINDI);
                args.putString("tab_selected", "HINDI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "HINDI");

            }

            if (langIds == Constants.ID_NCERT_EXEMPLAR_BOOKS_ENGLISH) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.ID_NCERT_EXEMPLAR_BOOKS_HINDI);
                args.putString("tab_selected", "HINDI");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "HINDI");

            }

            // This check is separate from the earlier NCERTEnglishId check, so URDU lands after
            // HINDI in the tab order.
            if (langIds == Constants.NCERTEnglishId) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.NCERTUrduId);
                args.putString("tab_selected", "URDU");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "URDU");

            }

            // The tab labels are the literal strings passed here, not derived from the constant
            // names, so both must be edited together.
            if (langIds == Constants.PERVIOUS_YEAR_PAPER) {

                Bundle args = new Bundle();
                args.putInt("langids", Constants.PERVIOUS_YEAR_PAPER_2019_2015);
                args.putString("tab_selected", "2019-2014");
                Fragment fragment = new ClassListFragment();
                fragment.setArguments(args);
                adapter.addFragment(fragment, "2019-2014");

                Bundle args1 = new Bundle();
                args1.putInt("langids", Constants.PERVIOUS_YEAR_PAPER_2014_2007);
                args1.putString("tab_selected", "2013-2007");
                Fragment fragment1 = new ClassListFragment();
                fragment1.setArguments(args1);
                adapter.addFragment(fragment1, "2013-2007");

            }


        }

        // The adapter is attached only after every page is added, so the pager reads the final
        // count the first time it asks.
        viewPager.setAdapter(adapter);
    }

    /**
     * Copies the launch extras into fields and records a statistics level built from langIds and
     * title. A missing bundle ends the activity, and a missing or empty tag_download shows a toast
     * and ends it too.
     */
    public void loadIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showTabs = bundle.getBoolean("tabs_show", false);
            isContentArticle = bundle.getBoolean("IS_CONTENT_ARTICLE", false);
            isPypType = bundle.getBoolean("is_pyp_type", false);
            isSubjectExist = bundle.getBoolean("is_subject_exist", true);
            // A missing extra yields 0, which populatePager then compares against the constants.
            langIds = bundle.getInt("langids");
            requestType = bundle.getInt("type");
            title = bundle.getString("title");
            hostType = bundle.getString("host_type");
            isDataDynamic = bundle.getBoolean("is_data_dynamic", false);
            // The "" default lets the equality check below also catch a tag that is absent, not
            // just one sent empty.
            String tag_temp = bundle.getString("tag_download","");
            // The statistics call runs before the tag check, so a launch that ends for lack of a
            // tag is still recorded.
            addNewStatistics(getStatisticsLevel(langIds,title));

            if (tag_temp.equals("")) {

                Toast.makeText(this, "Please send Tag", Toast.LENGTH_SHORT).show();

                // finish() does not return early, so the next line still stores the empty tag in
                // the static field.
                finish();

            }

            tagDownload = tag_temp;

        } else {
            finish();
        }

    }


    /**
     * One pager page listing the classes for its langids. sectionIds and names are parallel arrays
     * copied from the HomeListData map, so index i in both matches position i of classItems and of
     * the adapter.
     */
    public static class ClassListFragment extends BaseStatsFragment implements ClassListAdapter.ClassSelectListener {

        int[] sectionIds;
        private Activity activity;
        private ClassListAdapter adapter;
        private String[] names;
        private int langId;
        private String tabSelected;
        ArrayList<Category> classItems;
        boolean isSubjectExist = true;
        boolean isDataDynamic = false;
        /**
         * Lets the statistics call in onResume fire only once per fragment instance.
         */
        private boolean firstResume = true;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_classes, container, false);
            assert getArguments() != null;
            activity = getActivity();
            langId = getArguments().getInt("langids");
            isDataDynamic = getArguments().getBoolean("is_data_dynamic", false);
            tabSelected = getArguments().getString("tab_selected");
            isSubjectExist = getArguments().getBoolean("is_subject_exist", true);
            // An id listed in getclassWithoutSubjects forces subjects off, whatever the argument
            // said.
            if (Constants.getclassWithoutSubjects().contains(getArguments().getInt("langids"))) {
                isSubjectExist = false;
            }

            // A LinkedHashMap keeps insertion order, so the grid follows the order HomeListData
            // added the entries. If the map is null or empty, names stays null and the page is
            // returned without a list.
            LinkedHashMap<Integer, String> map = HomeListData.getHomeAllData().get(getArguments().getInt("langids"));
            if (map != null) {

                if (!map.isEmpty()) {
                    int i = 0;
                    // For example, a map {a="Class 1", b="Class 2"} becomes sectionIds [a, b] and
                    // names ["Class 1", "Class 2"].
                    sectionIds = new int[map.size()];
                    names = new String[map.size()];
                    for (Map.Entry<Integer, String> entry : map.entrySet()) {
                        sectionIds[i] = entry.getKey();
                        names[i] = entry.getValue();
                        ++i;
                    }
                }

            }

            if (names != null) {
                setupRecyclerView(view);
            }

            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            // The pager is built with behavior 1 (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), and
            // isVisible adds a second guard. A page resumed while hidden keeps firstResume true,
            // so it logs later when shown.
            if (firstResume && isVisible()) {
                addStatistics(getStatisticsLevel(langId, tabSelected));
                firstResume = false;
            }
        }


        private void setupRecyclerView(View view) {

            // activity is captured in onCreateView and is null when the fragment had no host at
            // that point.
            if (activity == null) {
                return;
            }

            RecyclerView recyclerView = view.findViewById(R.id.card_recycler_view);
            recyclerView.setHasFixedSize(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

            // The lookup reads the adapter field lazily at layout time, after it is assigned
            // below. Until then every cell takes one span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    // view type 2 takes all three columns, type 1 a single one
                    if (adapter != null) {
                        switch (adapter.getItemViewType(position)) {
                            case 1:
                                return 1;
                            case 2:
                                return 3;
                            default:
                                return -1;
                        }
                    }

                    return 1;
                }
            });


            recyclerView.setLayoutManager(gridLayoutManager);

            // Positions passed to onItemSelected index this list, so it must be the same list
            // handed to the adapter.
            classItems = SupportUtil.getClassModels(names, sectionIds);

            // Packages listed in getHideImageForClassesActivity get the adapter with its last
            // argument false; all others get true.
            if (Constants.getHideImageForClassesActivity().contains(activity.getPackageName())) {
                adapter = new ClassListAdapter(classItems, activity, this, SupportUtil.getDataHolderType(activity), false);
            } else {
                adapter = new ClassListAdapter(classItems, activity, this, SupportUtil.getDataHolderType(activity), true);
            }


            recyclerView.setAdapter(adapter);
        }



        /**
         * Routes a tap on a class. CHAPTER_WISE_TEST_PAPER and PYP_MADHYA_PRADESH are checked
         * before isDataDynamic, so those ids ignore the dynamic flag. Every branch extends the
         * trail, turning "TextBooks" and a title "Class 10" into "TextBooks->Class 10".
         */
        @Override
        public void onItemSelected(int position) {

            if (activity == null) {
                return;
            }

            if (langId == Constants.CHAPTER_WISE_TEST_PAPER) {
                Intent subject = new Intent(activity, NewSubjectsActivity.class);
                subject.putExtra("title", classItems.get(position).getTitle());
                subject.putExtra("classid", classItems.get(position).getCategoryId());
                subject.putExtra("IS_CONTENT_ARTICLE", isContentArticle);
                subject.putExtra("tag_download", tagDownload + "->" + classItems.get(position).getTitle());
                startActivity(subject);
            } else if (langId == Constants.PYP_MADHYA_PRADESH) {
                // Reopens this activity with type 15, so its populatePager takes the single
                // CategoryListFragment branch with the item's category id.
                Intent classes = new Intent(activity, ClassesActivity.class);
                classes.putExtra("title", classItems.get(position).getTitle());
                classes.putExtra("langids", classItems.get(position).getCategoryId());
                classes.putExtra("type", 15);
                classes.putExtra("host_type", "translater_host");
                classes.putExtra("is_pyp_type", true);
                classes.putExtra("tag_download", tagDownload + "->" + classItems.get(position).getTitle());
                startActivity(classes);
            } else if (isDataDynamic) {
                Intent intent = new Intent(activity, NewSubjectsActivity.class);
                intent.putExtra("classid", classItems.get(position).getCategoryId());
                intent.putExtra("tag_download", tagDownload + "->" + classItems.get(position).getTitle());
                intent.putExtra("title", classItems.get(position).getTitle());
                startActivity(intent);
            } else {
                // Goes to the subjects screen only when this page allows subjects and the item's
                // own id is not in the without-subjects list. Otherwise it opens the books screen
                // directly, with the category id as subjectId.
                if (isSubjectExist && !Constants.getclassWithoutSubjects().contains(classItems.get(position).getCategoryId())) {
                    Intent intent = new Intent(activity, SubjectsActivity.class);
                    intent.putExtra("classid", classItems.get(position).getCategoryId());
                    // Ids listed in getSubjects also get the isSubjectAgainOpen flag.
                    if (Constants.getSubjects().contains(classItems.get(position).getCategoryId())) {
                        intent.putExtra("isSubjectAgainOpen", true);
                    }
                    intent.putExtra("IS_CONTENT_ARTICLE", isContentArticle);
                    intent.putExtra("tag_download", tagDownload + "->" + classItems.get(position).getTitle());
                    intent.putExtra("title", classItems.get(position).getTitle());
                    startActivity(intent);
                } else {
                    // This local Intent shadows the activity field, so the context has to be taken
                    // through this.activity.
                    Intent activity = new Intent(this.activity, BooksActivity.class);
                    activity.putExtra("subjectId", classItems.get(position).getCategoryId());
                    activity.putExtra("subjectName", classItems.get(position).getTitle());
                    activity.putExtra("miscellaneous", false);
                    activity.putExtra("isShowRecentDownloaded", false);
                    activity.putExtra("IS_CONTENT_ARTICLE", isContentArticle);
                    activity.putExtra("tag_download", tagDownload + "->" + classItems.get(position).getTitle());
                    startActivity(activity);
                }
            }


        }


    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so position i
     * always pairs a page with its tab label.
     */
    static class ClassesPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ClassesPagerAdapter(FragmentManager fm) {
            // 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on
            // screen reaches onResume.
            super(fm, 1);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
