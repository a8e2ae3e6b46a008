/*
 * Reads a category's arguments, sets up a three-column grid whose row widths depend on each item's
 * type, and sends a tapped item to the next screen. Taps arrive through Response.OnClickListener
 * as positions, and the span lookup and openCategory both use them to index categories. PDF, type
 * 1 and subject items open a book list or a subjects list depending on their content flag. Other
 * types open another SubCatActivity level only on sub-category screens or for notes/practice
 * items. Anything else shows an invalid-type toast.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.helper.callback.Response;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.SubCatActivity;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.utils.CategoryType;
import letest.ncertbooks.utils.SupportUtil;

public class SubCategoryListFragment extends Fragment implements Response.OnClickListener {
    private View rootView;
    private RecyclerView recyclerView;
    private int catId = 0;
    private String hostType;
    private String title;
    private Boolean isSubCategory = false;
    private String imageUrl;
    private String downloadTag;
    private int imageRes;
    private Activity activity;
    private ArrayList<Category> categories;
    private View noDataView;

    @Override
    public void onItemClicked(View v, Object data) {
        // data is the tapped adapter position, used directly as an index into categories.
        openCategory(v, (Integer) data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_classes_list, container, false);
        // activity is set before setupRecyclerView because the GridLayoutManager is built from it.
        activity = getActivity();
        getArgumentsData();
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt gives 0 when cat_id is absent.
            catId = bundle.getInt("cat_id");
            hostType = bundle.getString("host_type");
            title = bundle.getString("title");
            isSubCategory = bundle.getBoolean("is_sub_category", false);
            boolean isGridView = bundle.getBoolean("is_grid_view", true);
            imageRes = bundle.getInt("image");
            imageUrl = bundle.getString("image_url");
            // Defaults to empty so the breadcrumbs read "->Title" rather than "null->Title".
            downloadTag = bundle.getString("tag_download", "");
        }
    }

    private void setupRecyclerView() {
        recyclerView = rootView.findViewById(R.id.itemsRecyclerView);
        int columns = 3;
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, columns);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return SubCategoryListFragment.this.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        // The no-data view is looked up here but its visibility is not changed.
        noDataView = rootView.findViewById(R.id.ll_no_data);
    }

    private int getSpanSize(int position) {
        // Example: a NOTES_PRACTICE_TEST item spans 1 of 3 columns, so three fit on a row. Every
        // other type spans all 3 columns.
        if (categories.get(position).getCategoryType() == CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST) {
            return 1;
        }
        return 3;
    }

    public void openCategory(View view, Integer position) {
        Category category = categories.get(position);
        // The first branch covers every type except PDF, 1 and subject. Those three go on to the
        // content-flag check below.
        if (category.getCategoryType() != CategoryType.CATEGORY_TYPE_PDF && category.getCategoryType() != 1 && category.getCategoryType() != CategoryType.CATEGORY_TYPE_SUBJECT) {
            // On a top-level screen, only notes/practice items may open a deeper level. Other
            // types show a toast with their numeric type.
            if (!isSubCategory && category.getCategoryType() != CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST) {
                SupportUtil.showToastCentre(activity, "Type :" + category.getCategoryType() + " Invalid Category ");
            } else {
                Intent intent = new Intent(activity, SubCatActivity.class);
                intent.putExtra("cat_id", category.getCategoryId());
                intent.putExtra("type", category.getCategoryType());
                intent.putExtra("image", imageRes);
                intent.putExtra("image_url", category.getImage());
                intent.putExtra("host_type", hostType);
                // Passes this screen's title, not the child's, while the breadcrumb still ends
                // with the child's title.
                intent.putExtra("title", title);
                intent.putExtra("is_grid_view", false);
                intent.putExtra("tag_download", downloadTag + "->" + category.getTitle());
                activity.startActivity(intent);
            }
        } else if (category.getContentFlag() == 1) {
            Intent i = new Intent(activity, BooksActivity.class);
            i.putExtra("subjectId", category.getCategoryId());
            // The book list is named after this screen's title, not after the tapped child.
            i.putExtra("subjectName", title);
            i.putExtra("miscellaneous", false);
            i.putExtra("isShowRecentDownloaded", false);
            i.putExtra("tag_download", downloadTag + "->" + category.getTitle());
            startActivity(i);
        } else {
            Intent i = new Intent(activity, SubjectsActivity.class);
            i.putExtra("classid", category.getCategoryId());
            i.putExtra("tag_download", downloadTag + "->" + category.getTitle());
            i.putExtra("title", category.getTitle());
            startActivity(i);
        }
    }
}
