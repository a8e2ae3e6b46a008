/*
 * Shows the home categories as a two-column grid together with a daily-updates row. setupViews
 * maps each id from HomeListData's home id list to its item in the full home data and hands that
 * list to GridCategoryAdapter. applyDailyUpdateVisibility then reads the fragment arguments to
 * decide whether the row stays. Tapping the row sends a fixed Uri to the host activity, which must
 * implement OnUriSelectedListener.
 */
package letest.ncertbooks.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.adapter.GridCategoryAdapter;
import letest.ncertbooks.listener.OnUriSelectedListener;
import letest.ncertbooks.model.CategoryItem;
import letest.ncertbooks.utils.HomeListData;

public class CategoryFragment extends Fragment implements View.OnClickListener {


    private LinearLayout dailyUpdatesLayout;

    public CategoryFragment() {
        // Required empty public constructor
    }

    private OnUriSelectedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        // setupViews must run first, because applyDailyUpdateVisibility uses the
        // dailyUpdatesLayout it looks up.
        setupViews(view);
        applyDailyUpdateVisibility();

        return view;
    }

    /**
     * Arguments must be set, since getBoolean is called on them directly. The row is hidden when
     * "daily_update" is true or absent, and stays visible only when it is false.
     */
    private void applyDailyUpdateVisibility() {
        assert getArguments() != null;
        boolean dailyUpdate = getArguments().getBoolean("daily_update", true);
        if(dailyUpdate){
            dailyUpdatesLayout.setVisibility(View.GONE);
        }
    }

    private void setupViews(View view) {

        dailyUpdatesLayout = view.findViewById(R.id.ll_dailyupdates);
        dailyUpdatesLayout.setOnClickListener(this);

        ArrayList<CategoryItem> items = new ArrayList<>();

        // With no activity, the grid is built with an empty list.
        if(getActivity() != null){
            ArrayList<Integer> cats = HomeListData.getHomeIdsArrayList();
            for(int cat = 0; cat < cats.size(); cat++ ){
                if(HomeListData.getFullHomedata() != null){
                    items.add(HomeListData.getFullHomedata().get(cats.get(cat)));
                }
            }
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Two columns per row, in the order of the home id list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        RecyclerView.Adapter adapter = new GridCategoryAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws during attach when the host lacks the interface, which is what makes the listener
        // call in onClick possible.
        if (context instanceof OnUriSelectedListener) {
            listener = (OnUriSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Passes a Uri parsed from the fixed string, as it stands, to the host through the
            // listener set in onAttach.
            case R.id.ll_dailyupdates:
                Uri uri = Uri.parse("Catergory");
                listener.onUriSelected(uri);
                break;

        }
    }
}
