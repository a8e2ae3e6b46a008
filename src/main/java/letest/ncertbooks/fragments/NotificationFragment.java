/*
 * Shows stored notifications in a horizontal list. loadNotifications reads them from the database
 * inside a transaction on a background task. On completion it swaps them into the list the adapter
 * holds and shows a no-data text when there are none. onCreateView starts that read before
 * initViews builds the adapter. The completion callback checks the adapter for null and fills the
 * same list object the adapter is given.
 */
package letest.ncertbooks.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.adapter.NotificationAdapter;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.ViewState;
import letest.ncertbooks.utils.WrapContentLinearLayoutManager;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link NotificationFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NotificationFragment extends Fragment implements View.OnClickListener {

    /**
     * Handed to the adapter and never reassigned, only cleared and refilled, so the adapter always
     * sees the current rows.
     */
    private ArrayList<ViewState> notifications = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private TextView noDataText;

    public NotificationFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the fragment reads no bundle values.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_notification, container, false);
        // Started before the views exist. The result goes into the notifications list that
        // initViews then hands to the adapter.
        loadNotifications();
        initViews(view);
        return view;
    }

    private void initViews(View view){
        noDataText=view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built over the notifications list, so a load that finishes later shows up
        // after notifyDataSetChanged.
        adapter = new NotificationAdapter(getActivity(), notifications);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {

    }

    public void loadNotifications(){
        // filled in the background, and handed to the shown list on the main thread
        final ArrayList<ViewState> fetched = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final NcertDatabaseHelper database = MyApplication.getInstance().getRepository();
                database.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() {
                        database.loadNotifications(fetched);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                notifications.clear();
                notifications.addAll(fetched);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    // The text is only made visible here and is never hidden again in this method,
                    // even if a later load finds rows.
                    if(notifications.size()==0)
                        noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
