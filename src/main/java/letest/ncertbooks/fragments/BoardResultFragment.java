/*
 * Builds the board-result screen: onCreateView inflates the layout and keeps the host activity,
 * then setupBoardButtons picks which layout block to show and makes this fragment the click
 * handler for the four result views. When the running app's package is in a fixed list, the
 * all-boards block is shown in place of the single-board block. Each click first checks the
 * network. The text rows then open ContentActivity with a board category id, and the image rows
 * open AllBoardsActivity with a parent id. The host must implement OnUriSelectedListener, or
 * attaching fails.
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

import java.util.ArrayList;
import java.util.List;

import karnataka.board.textbooks.R;

import letest.ncertbooks.listener.OnUriSelectedListener;
import letest.ncertbooks.result.AllBoardsActivity;
import letest.ncertbooks.result.ContentActivity;
import letest.ncertbooks.result.utils.NetworkUtils;
import letest.ncertbooks.utils.HomeListData;

public class BoardResultFragment extends Fragment implements View.OnClickListener {


    /**
     * Set in onCreateView. While it is null, onClick and openContentList do nothing.
     */
    private Activity activity;

    public BoardResultFragment() {
        // Required empty public constructor
    }


    public static BoardResultFragment newInstance() {

        BoardResultFragment fragment = new BoardResultFragment();

        return fragment;
    }

    /**
     * Held from onAttach until onDetach.
     */
    private OnUriSelectedListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_board_result, container, false);

        // Captured before setupBoardButtons, which reads it to pick the layout block.
        activity = getActivity();

        setupBoardButtons(view);

        return view;
    }

    /**
     * Builds a new list on each call. The result is matched against the running app's package name
     * by exact string equality.
     */
    private List<String> getBoardPackageNames()
    {
        List<String> boardPackages = new ArrayList<>();

        boardPackages.add("letest.ncertbooks");
        boardPackages.add("eight.class.cbse");
        boardPackages.add("nine.class.cbse");
        boardPackages.add("ten.class.cbse");
        boardPackages.add("eleven.twelve.class.cbse");
        boardPackages.add("cbse.eleven.latest");

        return boardPackages;
    }

    private void setupBoardButtons(View view) {

        // Example: in an app whose package is "ten.class.cbse", ll_all_boards is made visible and
        // ll_board is hidden. Any other package keeps the visibility set in the layout.
        if(activity != null && getBoardPackageNames().contains(activity.getPackageName())) {
            view.findViewById(R.id.ll_all_boards).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_board).setVisibility(View.GONE);
        }

        view.findViewById(R.id.ll_iv_10_board_result).setBackgroundResource(R.drawable.board10result);
        view.findViewById(R.id.ll_iv_12_board_result).setBackgroundResource(R.drawable.board12result);

        // The image view and the text view of each class both go to onClick, which tells them
        // apart by view id.
        view.findViewById(R.id.ll_iv_10_board_result).setOnClickListener(this);
        view.findViewById(R.id.ll_iv_12_board_result).setOnClickListener(this);

        view.findViewById(R.id.ll_tv_10_board_result).setOnClickListener(this);
        view.findViewById(R.id.ll_tv_12_board_result).setOnClickListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws during attach when the host lacks the interface, so the fragment can't be placed
        // in such an activity.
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
        if(activity != null) {
            // With no connection, only a toast is shown and no activity is started.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                NetworkUtils.showToastInternet(activity);
                return;
            }
            Intent intent;
            switch (v.getId()) {

                case R.id.ll_tv_10_board_result:
                    openContentList(HomeListData.BOARD_10_CAT_ID);
                    break;

                case R.id.ll_tv_12_board_result:
                    openContentList(HomeListData.BOARD_12_CAT_ID);
                    break;

                case R.id.ll_iv_10_board_result:
                    intent = new Intent(activity, AllBoardsActivity.class);
                    // The two image views differ only in this parent id: 5 for the class 10 view
                    // and 4 for the class 12 view.
                    intent.putExtra("intentParentId",5);
                    activity.startActivity(intent);
                    break;

                case R.id.ll_iv_12_board_result:
                    intent = new Intent(activity, AllBoardsActivity.class);
                    intent.putExtra("intentParentId",4);
                    activity.startActivity(intent);
                    break;

            }
        }
    }



    /**
     * The id is passed under "board_category_id" for ContentActivity to read.
     */
    private void openContentList(int categoryId) {
        if(activity != null) {
            Intent intent = new Intent(activity, ContentActivity.class);
            intent.putExtra("board_category_id", categoryId);
            activity.startActivity(intent);
        }
    }
}
