/*
 * Shows the "Books & Solutions" group from the application's home-list JSON as a three-column
 * grid, and opens a different activity for each tapped entry. onCreateView inflates the layout and
 * calls setupRecyclerView, which attaches a SolutionAdapter bound to the categories list and then
 * starts loadCategories. Parsing is handed to TaskRunner.executeAsync as a Callable, and its
 * result reaches the Callback, which refills that same list and notifies the adapter. Taps come
 * back through onItemClicked and pass down to openCategory, which picks the target activity from
 * the sub-category id.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.helper.callback.Response;
import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;
import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.activity.SectionClassActivity;
import letest.ncertbooks.adapter.SolutionAdapter;
import letest.ncertbooks.model.CategoryGroup;
import letest.ncertbooks.model.SubCategory;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.SupportUtil;

public class BooksSolutionsFragment extends Fragment implements Response.OnClickListener {
    private RecyclerView recyclerView;
    private SolutionAdapter categoryAdapter;
    private Activity activity;
    /**
     * The one list the adapter holds; it is never reassigned, only cleared and refilled, so the
     * adapter's reference stays current.
     */
    private ArrayList<SubCategory> categories = new ArrayList<>();

    @Override
    public void onItemClicked(View clickedView, Object contentItem) {
        // The adapter's item is cast to SubCategory; any other item type throws ClassCastException
        // here.
        onItemSelected(clickedView, (SubCategory) contentItem);
    }

    public static BooksSolutionsFragment newInstance() {
        return new BooksSolutionsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View layout = inflater.inflate(R.layout.frag_layout_solution, container, false);
        if (activity != null) {
            recyclerView = layout.findViewById(R.id.recycler_view);
        }
        setupRecyclerView();

        return layout;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The adapter starts on the empty list and gets this fragment as its click listener before
        // any data is loaded.
        categoryAdapter = new SolutionAdapter(categories, this);
        recyclerView.setAdapter(categoryAdapter);
        loadCategories();
    }

    private void loadCategories() {
        TaskRunner.getInstance().executeAsync(new Callable<ArrayList<SubCategory>>() {
            @Override
            public ArrayList<SubCategory> call() throws Exception {
                return loadSubCategories();
            }

            public ArrayList<SubCategory> loadSubCategories() throws Exception {
                // Gson returns null when the home-list JSON string is null, which is why the
                // result is checked before the loop.
                List<CategoryGroup> jsonValues = new Gson().fromJson(MyApplication.getInstance().getHomeListJson(), new TypeToken<List<CategoryGroup>>() {
                }.getType());
                ArrayList<SubCategory> subCategories = null;
                if (jsonValues != null) {
                    for (CategoryGroup group : jsonValues) {
                        // Only the first group whose title matches, ignoring case, is used; a
                        // missing group leaves subCategories null.
                        if (group.getTitle().equalsIgnoreCase("Books & Solutions")) {
                            subCategories = group.getSubCategories();
                            break;
                        }
                    }
                    if (subCategories != null) {
                        for (SubCategory cat : subCategories) {
                            // Stores the drawable resource id for the item's image name in its
                            // position field; the id is 0 when the name or context is null, and
                            // getIdentifier also gives 0 when no drawable has that name.
                            cat.setPosition(getDrawableId(activity, cat.getImageResource()));
                        }
                    }
                }
                // Null when the JSON is missing or no matching group exists; the callback then
                // shows "No data" instead of touching the list.
                return subCategories;
            }
        }, new TaskRunner.Callback<ArrayList<SubCategory>>() {
            @Override
            public void onComplete(ArrayList<SubCategory> result) {
                showSubCategories(result);
            }

            public void showSubCategories(ArrayList<SubCategory> results) {
                if (results != null) {
                    // Clearing and adding in place keeps the list object the adapter was built
                    // with.
                    categories.clear();
                    categories.addAll(results);
                    categoryAdapter.notifyDataSetChanged();
                } else {
                    SupportUtil.showToast(activity, "No data");
                }
            }
        });
    }

    /**
     * Looks up a drawable by resource name in this app's package rather than by compiled id.
     */
    private int getDrawableId(Context context, String name) {
        if (context != null && name != null)
            return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        else
            return 0;
    }

    public void onItemSelected(View clickedView, SubCategory contentItem) {
        handleItemClick(contentItem);
    }

    private void handleItemClick(SubCategory subCategory) {

        openCategory(subCategory, false);
    }

    private void openCategory(SubCategory item, boolean isArticleSection) {
        // Without an attached activity there is no Context for the Intent, so the tap is dropped.
        if (getActivity() == null) return;
        Intent clickIntent;
        int cat_id = item.getSubCategoryId();
        // Four routes by id: this id goes to SectionClassActivity, the miscellaneous id to
        // BooksActivity, two fixed ids to SubjectsActivity, and every other id to ClassesActivity;
        // each route passes the item title as tag_download.
        if (cat_id == Constants.CBSEPERERID) {
            clickIntent = new Intent(getActivity(), SectionClassActivity.class);
            clickIntent.putExtra("cat_id", cat_id);
            clickIntent.putExtra("tag_download", item.getTitle());
            startActivity(clickIntent);
        } else if (cat_id == AppConstant.MISCELLANEOUSID) {
            clickIntent = new Intent(getActivity(), BooksActivity.class);
            clickIntent.putExtra("subjectId", AppConstant.MISCELLANEOUSID);
            clickIntent.putExtra("subjectName", "Miscellaneous");
            clickIntent.putExtra("miscellaneous", true);
            clickIntent.putExtra("isShowRecentDownloaded", false);
            clickIntent.putExtra("tag_download", item.getTitle());
            clickIntent.putExtra("IS_CONTENT_ARTICLE", isArticleSection);
            startActivity(clickIntent);
        } else if (cat_id == Constants.Pre_Algebra_Algebra_Calculus_Geometry_Concepts || cat_id == Constants.I_E_IRODOV) {
            clickIntent = new Intent(getActivity(), SubjectsActivity.class);
            clickIntent.putExtra("classid", cat_id);
            clickIntent.putExtra("IS_CONTENT_ARTICLE", isArticleSection);
            clickIntent.putExtra("tag_download", item.getTitle());
            clickIntent.putExtra("title", item.getTitle());
            // The isSubjectAgainOpen extra is put only for ids listed in Constants.getSubjects();
            // for others it is absent, so a reader using a false default gets false.
            if (Constants.getSubjects().contains(cat_id)) {
                clickIntent.putExtra("isSubjectAgainOpen", true);
            }
            startActivity(clickIntent);
        } else {
            // The fallback sends the id as langids together with the item's type, host and tabs
            // flag.
            clickIntent = new Intent(getActivity(), ClassesActivity.class);
            clickIntent.putExtra("langids", cat_id);
            clickIntent.putExtra("type", item.getType());
            clickIntent.putExtra("title", item.getTitle());
            clickIntent.putExtra("host_type", item.getHost());
            clickIntent.putExtra("IS_CONTENT_ARTICLE", isArticleSection);
            clickIntent.putExtra("tag_download", item.getTitle());
            clickIntent.putExtra("tabs_show", item.isTabsDisplay());
            startActivity(clickIntent);
        }
    }
}
