/*
 * Hosts a tabbed pager with a "Latest" tab showing DailyUpdatesFragment and, unless the app's
 * package is on a fixed list, a "Categories" tab showing NcertCategoriesFragment. Both tabs get
 * the same bookmark flag and category id. newInstance stores those values as arguments, onCreate
 * reads them back, and setupAdapter passes them on in one shared bundle. The host activity must
 * implement OnUriSelectedListener, or onAttach throws.
 */
package letest.ncertbooks.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import karnataka.board.textbooks.R;
import letest.ncertbooks.listener.OnUriSelectedListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link UpdatesPagerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpdatesPagerFragment extends Fragment {

    private FragmentActivity activity;
    private int bookmark;
    private String categoryId;
    private OnUriSelectedListener interactionListener;
    public UpdatesPagerFragment() {
        // Required empty public constructor
    }

    /**
     * The "isbookmark" and "cat_id" keys match the ones DailyUpdatesFragment reads, so the values
     * pass through unchanged.
     */
    public static UpdatesPagerFragment newInstance(int bookMark,String catId) {
        UpdatesPagerFragment fragment = new UpdatesPagerFragment();
        Bundle args = new Bundle();
        args.putInt("isbookmark",bookMark);
        args.putString("cat_id",catId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bookmark=getArguments().getInt("isbookmark");
            categoryId=getArguments().getString("cat_id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view= inflater.inflate(R.layout.fragment_main_ncert_updates, container, false);
        // Must be set before setupViews, because setupAdapter builds no pages when it is null and
        // the pager stays empty.
        activity=getActivity();
        setupViews(view);
        return view;
    }

    private void setupViews(View root){
        ViewPager viewPager = root.findViewById(R.id.viewpager);
        setupAdapter(viewPager);

        TabLayout tabLayout = root.findViewById(R.id.tabs);
        // Called after the adapter is set so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }
    private void setupAdapter(ViewPager viewPager) {
        if(this.activity!=null){
            // Uses the child fragment manager so the tab fragments belong to this fragment, not to
            // the activity.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            DailyUpdatesFragment dailyUpdatesFragment=new DailyUpdatesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("isbookmark",bookmark);
            bundle.putString("cat_id",categoryId);
            dailyUpdatesFragment.setArguments(bundle);
            adapter.addFragment(dailyUpdatesFragment, "Latest");
            if(shouldShowCategories()){
                NcertCategoriesFragment ncertCategoriesFragment=new NcertCategoriesFragment();
                // The same bundle object is given to both tabs, so they read identical bookmark
                // and category values.
                ncertCategoriesFragment.setArguments(bundle);
                adapter.addFragment(ncertCategoriesFragment, "Categories");
            }
            viewPager.setAdapter(adapter);
        }
    }
    // These apps show no categories tab
    private boolean shouldShowCategories() {
        // Without an activity the package cannot be checked, so the tab is shown by default.
        if(getActivity()!=null) {
            String packageName = getActivity().getPackageName();
            switch (packageName) {
                case "cbse.six.class":
                case "cbse.seventh.class":
                case "eight.class.cbse":
                case "nine.class.cbse":
                case "ten.class.cbse":
                case "eleven.twelve.class.cbse":
                case "cbse.eleven.latest":
                case "jee.iit.latest":
                case "neet.ug.latest":
                case "ntse.imo.kvpy":
                    return false;
                default:
                    return true;
            }
        }
        return true;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUriSelectedListener) {
            interactionListener = (OnUriSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }
    /**
     * Keeps two parallel lists where index i of fragments and titles describe the same tab.
     * getItem returns the stored instance instead of creating a new one. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, so
     * DailyUpdatesFragment runs its onResume load when its tab becomes current.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The initial capacity is only a sizing hint; setupAdapter adds one or two tabs.
         */
        private final List<Fragment> fragments = new ArrayList<>(3);
        private final List<String> titles = new ArrayList<>(3);

        TabPagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * All pages are added before viewPager.setAdapter in setupAdapter, so the pager sees the
         * full count on its first layout.
         */
        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
