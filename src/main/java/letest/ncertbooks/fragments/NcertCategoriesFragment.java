/*
 * Builds a three-column grid of class entries from the LinkedHashMap that
 * HomeListData.getHomeAllData holds under the numeric "cat_id" argument. Each map entry becomes a
 * BookItem whose fields carry display data: the key goes in progress, a colour hex string in
 * subtitle, a drawable id in bookId and a Roman-numeral form of the title in filePath. A tap opens
 * the updates screen with the entry's key as its uri. The host context must implement
 * OnUriSelectedListener, otherwise attaching throws.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import karnataka.board.textbooks.R;

import letest.ncertbooks.adapter.NewsCategoryAdapter;
import letest.ncertbooks.listener.OnUriSelectedListener;
import letest.ncertbooks.model.BookItem;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.SupportUtil;

public class NcertCategoriesFragment extends Fragment implements NewsCategoryAdapter.NewsCategoryClickListener {
    ArrayList<BookItem> categories = new ArrayList<>();
    private OnUriSelectedListener listener;
    private Activity activity;
    private int index = 0;
    /**
     * Regular entries cycle through all eight colours. Miscellaneous always uses the last one.
     */
    private String[] colors = {"#db89c5",  "#fa90b4","#a4b2ff","#63ccb6", "#a4b2ff"
            , "#69d9e7", "#df83c6",  "#fa90b4"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_ncert_news_categories, container, false);
        activity = getActivity();
        setupRecycler(view);
        return view;

    }

    private void setupRecycler(View root) {
        RecyclerView setupRecyclerView = root.findViewById(R.id.ncert_cat_recycler_view);
        setupRecyclerView.setHasFixedSize(true);
        setupRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        NewsCategoryAdapter mAdapter = new NewsCategoryAdapter(getActivity(), this, buildCategories());

        setupRecyclerView.setAdapter(mAdapter);

    }

    private ArrayList<BookItem> buildCategories() {
        // The id arrives as a string and is parsed to an int before the map lookup.
        String classId = getArguments().getString("cat_id");
        int id = Integer.parseInt(classId);
        LinkedHashMap<Integer, String> bookList = HomeListData.getHomeAllData().get(id);
        // Cleared so that rebuilding the view does not add the entries twice.
        categories.clear();
        if (bookList != null && !bookList.isEmpty()) {
            // The LinkedHashMap keeps insertion order, so the grid follows the order the map was
            // filled in.
            Iterator<Map.Entry<Integer, String>> iterator = bookList.entrySet().iterator();
            while (iterator.hasNext()) {
                BookItem book = new BookItem();
                Map.Entry<Integer, String> pair = iterator.next();
                book.setTitle(pair.getValue());
                book.setProgress(pair.getKey());
                if (book.getTitle().equalsIgnoreCase("Miscellaneous")) {
                    book.setBookId(R.drawable.miscellonous);
                    // A Miscellaneous entry does not advance index, so the colour sequence of the
                    // other entries is unchanged.
                    book.setSubtitle(colors[colors.length - 1]);
                    book.setDownloaded(true);
                } else {
                    book.setBookId(R.drawable.ncert_books);
                    book.setSubtitle(colors[index++]);
                    book.setDownloaded(false);
                }
                // Wraps the colour cycle: the ninth regular entry gets colors[0] again.
                if (index == colors.length) {
                    index = 0;
                }
                book.setFilePath(formatTitle(pair.getValue()));
                categories.add(book);
            }
        }
        return categories;
    }

    /**
     * Example: "Class 10" becomes "10" and is parsed to 10, then passed to
     * SupportUtil.integerToRoman. "Physics" is returned unchanged. "Class 10 Science" fails to
     * parse, so the original key is returned.
     */
    private String formatTitle(String key) {
        String classval = null;
        try {
            if (key.contains("Class")) {
                int val = Integer.parseInt(key.replace("Class ", "").trim());
                classval = SupportUtil.integerToRoman(val);
            } else {
                return key;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return key;
        }
        return classval;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUriSelectedListener) {
            listener = (OnUriSelectedListener) context;
        } else {
            // Fails fast when the host does not implement OnUriSelectedListener.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released on detach so the fragment does not keep a reference to the host.
        listener = null;
    }

    @Override
    public void onCategoryClicked(int i) {
        // Ignores positions outside the current list and taps made while there is no activity.
        if (activity != null && categories != null && categories.size() > i) {
            // The map key, stored in progress, is turned into a decimal string that serves as the
            // uri.
            String uri = categories.get(i).getProgress() + "";

            SupportUtil.openUpdatesActivity(activity, uri, categories.get(i).getTitle(), 0);
        }
    }

}
