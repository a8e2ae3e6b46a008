/*
 * Shows up to three chapter entries for the id passed as "langids" and opens the chosen one. The
 * chapter list comes from HomeListData.getChapterWiseData, called by reflection and keyed by that
 * id. The first three titles fill fixed text views, and any row whose title is empty is hidden.
 * Clicks map the three fixed rows to chapters 0 to 2. openChapter sends IIT_CHEMISTRY_NOTES to
 * ClassesActivity and every other id to BooksActivity. A native ad is loaded into its container
 * after binding.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.model.CategoryItem;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;

public class ChapterDppFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private Activity activity;
    private String downloadTag;
    private int langId;
    /**
     * Parallel to layoutIds: index i pairs a title view with the row that contains it, so at most
     * three chapters can be shown.
     */
    private int[] titleViewIds = new int[]{
            R.id.tv_1, R.id.tv_2, R.id.tv_3
    };
    private int[] layoutIds = new int[]{
            R.id.ll_home_DPP_1_1, R.id.ll_home_DPP_1_2, R.id.ll_home_DPP_1_3
    };

    /**
     * Stays null unless the chapter map holds a non-empty list under langId.
     */
    ArrayList<CategoryItem> chapters;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_chemstry_dpp, container, false);
        activity = getActivity();
        getArgumentsData();
        // Runs after the arguments are read, so the three row listeners are attached even when no
        // chapters were found.
        bindChapters();

        SupportUtil.loadNativeAd(activity, rootView.findViewById(R.id.rl_native_ads), false, R.layout.native_pager_ad_app_install);
        return rootView;
    }

    private void getArgumentsData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only a positive id leads to a chapter lookup. With the default of 0, chapters stays
            // null.
            langId = bundle.getInt("langids", 0);
            downloadTag = bundle.getString("tag_download", "");
            if (langId > 0) {
                HashMap<Integer, ArrayList<CategoryItem>> chapterMap = loadChapterMap();

                if (chapterMap != null && chapterMap.size() > 0) {
                    chapters = chapterMap.get(langId);
                    if (chapters != null && chapters.size() > 0) {
                        bindChapters();
                    }
                }
            }
        }
    }

    /**
     * Returns null if the method is missing, inaccessible or throws, or if its result is not a
     * HashMap. Callers treat null as having no chapters.
     */
    private HashMap<Integer, ArrayList<CategoryItem>> loadChapterMap() {
        try {
            Method method = HomeListData.class.getMethod("getChapterWiseData");
            // The null receiver works because getChapterWiseData is called as a static method.
            Object objectData = method.invoke(null);
            if (objectData instanceof HashMap) {
                return (HashMap<Integer, ArrayList<CategoryItem>>) objectData;
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindChapters() {
        if (rootView == null) {
            return;
        }
        if (chapters != null && chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                // Chapters past the third have no view and are skipped. For example, five chapters
                // fill only rows 1 to 3.
                if (titleViewIds.length > i) {
                    setChapterText(titleViewIds[i], chapters.get(i).getTitle(), layoutIds[i]);
                }
            }

        }
        // Listeners go on all three rows whatever the chapter count, because onClick picks the
        // chapter by row id.
        rootView.findViewById(R.id.ll_home_DPP_1_1).setOnClickListener(this);
        rootView.findViewById(R.id.ll_home_DPP_1_2).setOnClickListener(this);
        rootView.findViewById(R.id.ll_home_DPP_1_3).setOnClickListener(this);
    }

    private void setChapterText(int viewId, String title, int layoutId) {
        // If the layout is missing the row, nothing is done. An empty title hides the row instead
        // of showing blank text.
        if (rootView.findViewById(layoutId) != null) {
            if (TextUtils.isEmpty(title)) {
                rootView.findViewById(layoutId).setVisibility(View.GONE);
            } else {
                ((TextView) rootView.findViewById(viewId)).setText(title);
                rootView.findViewById(layoutId).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Row 1, 2 and 3 open chapters at index 0, 1 and 2.
        if (id == R.id.ll_home_DPP_1_1) {
            openChapter(chapters.get(0).getId(), chapters.get(0).getTitle());
        } else if (id == R.id.ll_home_DPP_1_2) {
            openChapter(chapters.get(1).getId(), chapters.get(1).getTitle());
        } else if (id == R.id.ll_home_DPP_1_3) {
            openChapter(chapters.get(2).getId(), chapters.get(2).getTitle());
        }
    }

    private void openChapter(int id, String title) {
        // Only IIT_CHEMISTRY_NOTES opens a classes screen. Both NEET DPP ids and every other id
        // open the book list.
        if (langId == Constants.IIT_CHEMISTRY_NOTES) {
            openClassesScreen(id, title);
        } else if (langId == Constants.NEET_PHYSICS_DPP) {
            openBooksScreen(id, title);
        } else if (langId == Constants.NEET_CHEMISTRY_DPP) {
            openBooksScreen(id, title);
        } else {
            openBooksScreen(id, title);
        }
    }

    private void openClassesScreen(int id, String title) {
        Intent intent = new Intent(activity, ClassesActivity.class);
        intent.putExtra("langids", id);
        assert HomeListData.getFullHomedata() != null;
        // The tabs flag comes from the full home data entry stored under the chapter id.
        intent.putExtra("tabs_show", HomeListData.getFullHomedata().get(id).getTabsShow());
        intent.putExtra("tag_download", downloadTag + "->" + title);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    private void openBooksScreen(int id, String title) {
        // If the fragment had no activity when its view was created, the tap does nothing.
        if (activity != null) {
            Intent i = new Intent(activity, BooksActivity.class);
            i.putExtra("subjectId", id);
            i.putExtra("subjectName", title);
            i.putExtra("miscellaneous", false);
            i.putExtra("isShowRecentDownloaded", false);
            i.putExtra("tag_download", downloadTag + "->" + title);
            i.putExtra("IS_CONTENT_ARTICLE", false);
            activity.startActivity(i);
        }
    }
}
