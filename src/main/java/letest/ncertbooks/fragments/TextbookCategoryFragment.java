/*
 * Shows the textbook categories in a vertical list, in the order of category ids saved in
 * AppPreferences, and lets the user swap two of them. CategoryAdapter calls onOrderChange with
 * showOptions true, which remembers that position and opens a popup listing the saved order. A
 * choice in the popup arrives through onPopupSelect. That swaps the saved ids at the remembered
 * and chosen positions, saves the new order and rebuilds the list. The popup is kept in a field so
 * that the later choice can dismiss it.
 */
package letest.ncertbooks.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.adapter.CategoryAdapter;
import letest.ncertbooks.adapter.PopupOrderAdapter;
import letest.ncertbooks.model.CategoryItem;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.pref.AppPreferences;

public class TextbookCategoryFragment extends Fragment implements View.OnClickListener, CategoryAdapter.OnOrderChangeListener, PopupOrderAdapter.OnPopupSelectListener {


    private RecyclerView.Adapter adapter;
    private RelativeLayout rootLayout;
    /**
     * Position whose popup was opened, used as one side of the swap.
     */
    private int selectedPosition = 0;
    private PopupWindow popupWindow;

    public TextbookCategoryFragment() {
        // Required empty public constructor
    }


    public static TextbookCategoryFragment newInstance() {

        TextbookCategoryFragment fragment = new TextbookCategoryFragment();

        return fragment;
    }

    /**
     * Shared with CategoryAdapter, so the refreshes change it in place.
     */
    ArrayList<CategoryItem> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category_textbooks, container, false);

        setupViews(view);

        return view;
    }

    private void setupViews(View view) {
        rootLayout = view.findViewById(R.id.rl);
        // The full home data is set up before any saved id is mapped to its item.
        HomeListData.addInitHomeListDataHasMap();
        if(getActivity() != null){
            items.clear();
            ArrayList<Integer> cats = AppPreferences.getHomeListDataAppPref(getActivity());
            for(int cat = 0; cat < cats.size(); cat++ ){
                items.add(HomeListData.getFullHomedata().get(cats.get(cat)));
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new CategoryAdapter(getActivity(), items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPopupSelect(int position, boolean isSelected) {
        onOrderChange(position, isSelected);
    }

    @Override
    public void onOrderChange(int position, boolean showOptions) {
        if(showOptions) {
            selectedPosition = position;
            // The popup shows the icon of the category at this position.
            showOptionsPopup(AppPreferences.getHomeListDataAppPref(getActivity()).get(position));
        } else {
            if(popupWindow != null)
                popupWindow.dismiss();
            // Builds a list of placeholders the same length as the saved order, then fills every
            // slot. Example: saved order [3, 1, 7], selectedPosition 0 and position 2 give slot 0
            // = 7 and slot 2 = 3, and slot 1 is copied, which yields [7, 1, 3].
            ArrayList<Integer> catIds = new ArrayList<>();
            for (int i = 0; i < AppPreferences.getHomeListDataAppPref(getActivity()).size(); i++) {
                catIds.add(0);
            }

            // On an ArrayList<Integer>, remove with an int argument removes by index, so each
            // remove and add pair replaces one slot.
            catIds.remove(selectedPosition);
            catIds.add(selectedPosition, AppPreferences.getHomeListDataAppPref(getActivity()).get(position));

            catIds.remove(position);
            catIds.add(position, AppPreferences.getHomeListDataAppPref(getActivity()).get(selectedPosition));

            // Every other slot copies its saved id. When position equals selectedPosition, the
            // order comes out unchanged.
            for (int i = 0; i < AppPreferences.getHomeListDataAppPref(getActivity()).size(); i++) {
                if(i != selectedPosition && i != position){
                    catIds.remove(i);
                    catIds.add(i, AppPreferences.getHomeListDataAppPref(getActivity()).get(i));
                }
            }

            // Saved before refreshItems, which reads the order back from preferences.
            AppPreferences.addHomeListDataAppPref(getActivity(), catIds);

            refreshItems();
        }
    }

    private void refreshItems() {
        if(getActivity() != null){
            items.clear();
            ArrayList<Integer> cats = AppPreferences.getHomeListDataAppPref(getActivity());
            for(int cat = 0; cat < cats.size(); cat++ ){
                items.add(HomeListData.getFullHomedata().get(cats.get(cat)));
            }
        }

        // The whole list is redrawn, since any two rows may have moved.
        adapter.notifyDataSetChanged();
    }

    private void showOptionsPopup(int catID) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.change_option_setting_popup, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(5.0f);
        }
        ImageButton closeButton = popupView.findViewById(R.id.ib_close);
        ImageView iconImg = popupView.findViewById(R.id.iv_lang_icon);
        iconImg.setImageResource(HomeListData.getFullHomedata().get(catID).getImageRes());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup lists the current saved order and reports the chosen position through
        // onPopupSelect.
        final ArrayList<Integer> catOrder = AppPreferences.getHomeListDataAppPref(getActivity());
        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_view_popup);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.Adapter adapter = new PopupOrderAdapter(getActivity(), catOrder, this);
        recyclerView.setAdapter(adapter);
        // Centered over the root layout looked up in setupViews.
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }
}
