/*
 * Shows the child categories of one category id in a three-column grid and sends each tap to the
 * next screen. onCreateView reads the arguments and builds the grid. onResume starts the fetch
 * through NetworkUtil.getSubCategoriesTree, whose callback stores the list and its parent and then
 * calls displayCategories, which either builds the adapter or shows the no-data view. The
 * categories list is shared by the span lookup, displayCategories and openCategory, so a clicked
 * position indexes the list the callback last delivered. The dataLoaded flag stops further fetches
 * on later resumes once a non-empty list has arrived.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.config.statistics.BaseStatsFragment;
import com.config.statistics.model.StatsLevel;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.NewSubjectsActivity;
import letest.ncertbooks.SubCatActivity;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.adapter.ClassGridAdapter;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.loader.ContentLoader;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.utils.CategoryType;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.NetworkUtil;
import com.helper.callback.Response;
import letest.ncertbooks.utils.SupportUtil;

/**
 * Passes itself to ClassGridAdapter as the click listener, so taps come back through onItemClicked
 * as adapter positions.
 */
public class CategoryListFragment extends BaseStatsFragment implements Response.OnClickListener {
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Zero means no category was given; loadSubCategories then returns before fetching anything.
     */
    private int catId = 0;
    private String hostType;
    private String title;
    private Boolean isSubCategory = false;
    private String imageUrl;
    private String downloadTag;
    private int imageRes;
    private Activity activity;
    private ArrayList<Category> categories;
    private Category parentCategory;
    private NcertDatabaseHelper repository;
    private NetworkUtil networkUtil;
    private View noDataView;
    /**
     * Set only when the callback delivers a non-empty list, so an empty result or a failure lets
     * the next onResume fetch again.
     */
    private boolean dataLoaded = false;
    /**
     * When true, every grid cell takes one column and the adapter is put in grid mode.
     */
    private boolean isPypType = false;

    @Override
    public void onItemClicked(View v, Object data) {
        // The adapter passes the tapped position as data, and it is used directly as an index into
        // categories.
        openCategory(v, (Integer) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_classes_list, container, false);
        // activity must be set before setupRecyclerView, which builds the GridLayoutManager from
        // it.
        activity = getActivity();
        getArgumentsData();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming after a successful non-empty load keeps the current grid instead of fetching
        // again.
        if (!dataLoaded) {
            loadSubCategories();
        }
    }

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when the key is absent, which loadSubCategories treats as nothing to
            // load.
            catId = bundle.getInt("cat_id");
            hostType = bundle.getString("host_type");
            title = bundle.getString("title");
            isSubCategory = bundle.getBoolean("is_sub_category", false);
            isPypType = bundle.getBoolean("is_pyp_type", false);
            boolean isGridView = bundle.getBoolean("is_grid_view", true);
            imageRes = bundle.getInt("image");
            imageUrl = bundle.getString("image_url");
            // Defaults to an empty string, so with a child titled "Maths" the breadcrumb built in
            // openCategory is "->Maths" rather than "null->Maths".
            downloadTag = bundle.getString("tag_download", "");
            // Registers a statistics level made of this category's id and title.
            addStatistics(new StatsLevel(catId, title));
        }
    }

    /**
     * Creates the repository and NetworkUtil lazily, on the first fetch, and reuses them for later
     * fetches.
     */
    private void initDependencies() {
        if (repository == null) {
            repository = MyApplication.getInstance().getRepository();
        }
        if (networkUtil == null) {
            networkUtil = new NetworkUtil(activity);
        }
    }

    private void loadSubCategories() {
        // No fetch and no call to displayCategories, so the grid and the no-data view stay as
        // inflated.
        if (catId == 0) {
            return;
        }
        initDependencies();
        networkUtil.getSubCategoriesTree(hostType, catId, hashCode(), new ContentLoader.LoadCallback() {
            @Override
            public void onDataRefreshFromServer(boolean loaded) {
            }

            @Override
            public void onSuccess(ArrayList<Category> categories, String[] values, Category parent) {
                // Replaces the shared list, so later span lookups and clicks index these new
                // items.
                CategoryListFragment.this.categories = categories;
                parentCategory = parent;
                // Only a non-empty result marks the data as loaded. The grid is still redrawn
                // either way.
                if (CategoryListFragment.this.categories.size() > 0) {
                    dataLoaded = true;
                }
                displayCategories();
            }

            @Override
            public void onFailure(Exception e) {
                // On failure, categories keeps its earlier value (null before any success), so
                // displayCategories either redraws the old grid or shows the no-data view.
                displayCategories();
            }
        });
    }

    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        // Rows span all 3 columns for a full-width item, or 1 column so that three items share a
        // row.
        int columns = 3;
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, columns);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return CategoryListFragment.this.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        noDataView = rootView.findViewById(R.id.ll_no_data);
    }

    private int getSpanSize(int position) {
        // Example: with isPypType false, a NOTES_PRACTICE_TEST item gets span 1 and any other type
        // gets span 3 (one item per row). With isPypType true, every item gets span 1.
        if (categories.get(position).getCategoryType() != CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST && !isPypType) {
            return 3;
        }
        return 1;
    }

    private void displayCategories() {
        if (categories != null && categories.size() > 0) {
            noDataView.setVisibility(View.GONE);
            // A new adapter is built on each display, bound to the current list and this fragment
            // as click listener.
            ClassGridAdapter mAdapter = new ClassGridAdapter(activity, catId, categories, this, 0);
            mAdapter.setGridMode(isPypType);
            recyclerView.setAdapter(mAdapter);

            if (parentCategory != null) {
                // If the server's parent has no image, the image URL and resource passed in the
                // arguments are used instead.
                if (TextUtils.isEmpty(parentCategory.getImage())) {
                    parentCategory.setImage(imageUrl);
                }
                if (parentCategory.getImageRes() == 0) {
                    parentCategory.setImageRes(imageRes);
                }
                applyParentCategory(parentCategory);
            }
        } else {
            SupportUtil.showNoData(noDataView);
        }
    }

    private void applyParentCategory(Category category) {
    }

    public void openCategory(View view, Integer position) {
        Category category = categories.get(position);
        // isBundle is true only when the other properties parse to a non-null value that marks the
        // item as a bundle or a bundle item. Such items take the books/subjects branch below
        // whatever their type.
        boolean isBundle = category.parseOtherProperties() != null && (category.parseOtherProperties().isBundle() || category.parseOtherProperties().isBundleItem());
        // Mock-type categories open nothing from this screen.
        if (category.getCategoryType() != CategoryType.CATEGORY_TYPE_MOCK) {
            // Under any of the listed previous-year-paper parent ids, every non-mock child opens
            // ClassesActivity in PYP mode, whatever its own type. This check runs before the type
            // branches, so it takes priority over them.
            if (catId == Constants.PREVIOUS_YEAR_PAPER_MAHARASHTRA || catId == Constants.PREVIOUS_YEAR_PAPER_TELANGANA || catId == Constants.PREVIOUS_YEAR_PAPER_BIHAR || catId == Constants.PREVIOUS_YEAR_PAPER_GUJRAT
                    || catId == Constants.PREVIOUS_YEAR_PAPER_UP || catId == Constants.PREVIOUS_YEAR_PAPER_KERALA
                    || catId == Constants.PYP_KARNATAKA || catId == Constants.PYP_HARYANA || catId == Constants.PYP_JHARKHAND
                    || catId == Constants.PYP_ANDHRA || catId == Constants.PYP_WEST_BENGAL || catId == Constants.PYP_TAMIL_NADU) {
                Intent intent = new Intent(activity, ClassesActivity.class);
                intent.putExtra("booktype", "TextBooks");
                intent.putExtra("langids", category.getCategoryId());
                intent.putExtra("tabs_show", false);
                intent.putExtra("tag_download", downloadTag + "->" + category.getTitle());
                intent.putExtra("title", category.getTitle());
                intent.putExtra("type", 15);
                intent.putExtra("is_pyp_type", true);
                intent.putExtra("host_type", "translater_host");
                activity.startActivity(intent);

            } else if (category.getCategoryType() == 8) {
                // nothing is opened for this type
            } else if (category.getCategoryType() == 1 || category.getCategoryType() == CategoryType.CATEGORY_TYPE_PDF || category.getCategoryType() == CategoryType.CATEGORY_TYPE_SUBJECT || isBundle) {
                // A content flag of 1 opens the book list for this category. Any other value opens
                // a subjects list, which is NewSubjectsActivity only under the Competative_Exam
                // parent.
                if (category.getContentFlag() == 1) {
                    Intent i = new Intent(activity, BooksActivity.class);
                    i.putExtra("subjectId", category.getCategoryId());
                    i.putExtra("subjectName", category.getTitle());
                    i.putExtra("miscellaneous", false);
                    i.putExtra("isShowRecentDownloaded", false);
                    i.putExtra("tag_download", downloadTag + "->" + category.getTitle());
                    startActivity(i);
                } else {
                    if (catId == Constants.Competative_Exam) {
                        Intent i = new Intent(activity, NewSubjectsActivity.class);
                        i.putExtra("classid", category.getCategoryId());
                        i.putExtra("tag_download", downloadTag + "->" + category.getTitle());
                        i.putExtra("title", category.getTitle());
                        startActivity(i);
                    } else {
                        Intent i = new Intent(activity, SubjectsActivity.class);
                        i.putExtra("classid", category.getCategoryId());
                        i.putExtra("title", category.getTitle());
                        i.putExtra("tag_download", downloadTag + "->" + category.getTitle());
                        startActivity(i);
                    }
                }
            } else if (!isSubCategory && category.getCategoryType() != CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST) {
                // Reached on a top-level screen by types other than notes/practice test. The toast
                // shows the numeric type, for example "Type :5 Invalid Category ".
                SupportUtil.showToastCentre(activity, "Type :" + category.getCategoryType() + " Invalid Category ");
            } else {
                // Opens one more category level, passing this screen's hostType and imageRes so
                // the next level uses the same host and fallback image.
                Intent intent = new Intent(activity, SubCatActivity.class);
                intent.putExtra("cat_id", category.getCategoryId());
                intent.putExtra("type", category.getCategoryType());
                intent.putExtra("image", imageRes);
                intent.putExtra("image_url", category.getImage());
                intent.putExtra("host_type", hostType);
                // Falls back to this screen's title when the child has an empty title.
                intent.putExtra("title", !TextUtils.isEmpty(category.getTitle()) ? category.getTitle() : title);
                intent.putExtra("is_grid_view", false);
                intent.putExtra("tag_download", downloadTag + "->" + category.getTitle());
                activity.startActivity(intent);
            }
        }
    }
}
