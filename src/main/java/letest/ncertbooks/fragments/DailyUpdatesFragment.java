/*
 * Shows a horizontal list of daily update items read from the local database, and asks the network
 * helper for more rows on refresh or when the adapter reports that the end was reached. The
 * "isbookmark" argument chooses the mode: when it is not 0, refreshUpdates only stops the spinner
 * and the adapter gets no limit or ad listener, so only stored items are shown. Network results
 * come back through onCustomResponse, which reloads the list from the database on success. The
 * loading flag blocks a second request while one is in flight, and hasMore stops paging once a
 * response fails or reports no more rows.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.config.util.ConfigUtil;
import com.helper.callback.Response;
import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.adapter.DailyUpdatesAdapter;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.listener.OnUriSelectedListener;
import letest.ncertbooks.model.SubjectItem;
import letest.ncertbooks.utils.AppNetworkStatus;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.WrapContentLinearLayoutManager;

public class DailyUpdatesFragment extends NetworkAwareFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        DailyUpdatesAdapter.OnLimitReachedListener,
        DailyUpdatesAdapter.OnAdLoadedListener,
        NetworkUtil.OnCustomResponse {

    private OnUriSelectedListener interactionListener;
    private RecyclerView.Adapter adapter;
    private ArrayList<SubjectItem> items = new ArrayList<>();
    private Response.SlideListener slideListener;
    private SwipeRefreshLayout swipeRefresh;
    private View noDataView, loadMoreView;
    /**
     * Set when a request is sent and cleared in onCustomResponse; fetchData, requestMore and
     * loadMoreIfNeeded send nothing while it is true.
     */
    private boolean loading = false;
    /**
     * Set only from the latest response, so a refresh does not turn paging back on until its own
     * answer arrives.
     */
    private boolean hasMore = true;
    private Activity activity;
    private int bookmark;
    private String categoryId;
    /**
     * While true, an empty database read leaves the no-data view hidden, because the first network
     * answer may still fill the list. Bookmark mode, an offline fetch and every response clear it.
     */
    private Boolean firstLoad = true;
    private View rootView;


    public DailyUpdatesFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_ncert_news_update, container, false);
        activity = getActivity();
        if (getArguments() != null) {
            bookmark = getArguments().getInt("isbookmark");
            // Bookmark mode never waits for the network, so an empty read shows the no-data view
            // at once.
            if (bookmark == 1) firstLoad = false;
            categoryId = getArguments().getString("cat_id");
        }
        initViews(view);
        return view;
    }


    /**
     * Fetches from offset 0 only when bookmark is 0; otherwise it just ends a pull-to-refresh
     * spinner.
     */
    public void refreshUpdates() {
        if (bookmark == 0)
            fetchData(true);
        else if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A network fetch runs only when nothing is shown yet, but the database is read every time
        // so stored rows appear without waiting for the network.
        if (items != null && items.size() < 1) {
            refreshUpdates();
        }
        loadDailyUpdates();
    }

    private void initViews(View view) {
        this.rootView = view;
        noDataView = view.findViewById(R.id.ll_no_data);
        loadMoreView = view.findViewById(R.id.ll_load_more);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Both listeners are passed only when bookmark is 0, so stored-only lists never trigger
        // paging or ad-driven loads.
        adapter = new DailyUpdatesAdapter(getActivity(), items, R.layout.daily_update_list, bookmark == 0 ? this : null, bookmark == 0 ? this : null);
        recyclerView.setAdapter(adapter);
        // Tell the host which way the list is scrolling
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // With a horizontal layout dy is usually 0, which falls through to onSlideUp.
                if (dy > 0) {
                    if (slideListener != null) {
                        slideListener.onSlideDown();
                    }
                } else if (slideListener != null) {
                    slideListener.onSlideUp();
                }
            }
        });

    }

    /**
     * A refresh asks from offset 0. Paging passes the subject id of the last shown item as the
     * offset; for example, if the last row has id 57 the request uses 57. Paging therefore needs
     * at least one item in the list.
     */
    private void fetchData(boolean isRefresh) {
        if (getActivity() != null) {
            if (AppNetworkStatus.getInstance(getActivity()).isOnline()) {
                int offset = 0;
                if (!isRefresh) {
                    offset = items.get(items.size() - 1).getSubjectId();
                }
                // The offset is worked out before this guard, so a call made during a running
                // request still reads the last item but sends nothing.
                if (!loading) {
                    if (swipeRefresh != null)
                        swipeRefresh.setRefreshing(true);
                    loading = true;
                    if (TextUtils.isEmpty(categoryId))
                        SupportUtil.showToastCentre(activity, "Invalid Daily Updates Id");
                    NetworkUtil.fetchDailyUpdates(categoryId, offset, this, getActivity());
                }
            } else {
                // Offline means no response will come, so firstLoad is cleared here to let an
                // empty read show the no-data view.
                firstLoad = false;
                SupportUtil.customToast(getActivity(), "Check Internet connection to Download Files");
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnUriSelectedListener) {
            interactionListener = (OnUriSelectedListener) context;
        }
        if (context instanceof Response.SlideListener) {
            slideListener = (Response.SlideListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
        slideListener = null;
    }

    @Override
    public void onCustomResponse(boolean result, String response) {
        // Runs after every request, whether it succeeded or failed. On success the rows are read
        // again from the database, not taken from the response text. For example, result true with
        // "load_more_false" reloads the list and stops paging, while result false keeps the list
        // and sets hasMore to false.
        hideView(loadMoreView);
        firstLoad = false;
        if (result) {
            loadDailyUpdates();
        } else {
            if ((items == null || items.size() < 1) && rootView != null)
                SupportUtil.showNoData(noDataView);
        }
        if (response.equalsIgnoreCase("load_more_false"))
            hasMore = false;
        else hasMore = result;

        loading = false;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }

        // Checked again after the flags are reset, so an empty list shows the no-data view even
        // after a successful response that added nothing.
        if ((items == null || items.size() < 1) && rootView != null) SupportUtil.showNoData(noDataView);

    }

    @Override
    public void onConnectionChanged(boolean connected, boolean isConnectedFast) {
        // Only a fast link with an empty list triggers a refresh, so a reconnect never wipes or
        // refetches rows already shown.
        if (connected && isConnectedFast && (items == null || items.size() < 1)) {
            refreshUpdates();
        }
    }

    @Override
    public void onLimitReached() {
        if (ConfigUtil.isConnected(activity)) {
           // The connectivity check is repeated inside loadMoreIfNeeded, which also hides the
           // load-more view when offline.
           loadMoreIfNeeded();
        }
    }

    @Override
    public void onAdLoaded() {
        // Unlike onLimitReached, this skips the connectivity, hasMore and load-more view checks
        // and goes straight to requestMore.
        requestMore();
    }

    @Override
    public void onRefresh() {
        refreshUpdates();
    }

    /**
     * The load-more view being GONE serves as a second guard: once shown, it stays visible until
     * onCustomResponse hides it, so repeated limit events send one request.
     */
    private void loadMoreIfNeeded() {
        if (ConfigUtil.isConnected(activity)) {
            if (!(loading)
                    && loadMoreView != null
                    && loadMoreView.getVisibility() == View.GONE
                    && hasMore) {
                showView(loadMoreView);
                requestMore();
            }
        } else {
           // hide load more when there is network change & not available
            hideView(loadMoreView);
        }
    }

    private void requestMore() {
        if (!(loading)) {
            // fetch the data
            fetchData(false);
        } else {
            // A request is already running, so the indicator is hidden here and onCustomResponse
            // handles the rest.
            hideView(loadMoreView);
        }

    }

    private void hideView(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    private void showView(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void loadDailyUpdates() {
        // filled in the background, and handed to the shown list on the main thread
        final ArrayList<SubjectItem> fetchedItems = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final NcertDatabaseHelper database = MyApplication.getInstance().getRepository();
                database.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() {
                        database.loadDailyUpdates(true, fetchedItems, bookmark, categoryId);
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                // The whole list is replaced with what the database holds for this category and
                // bookmark mode, so pages fetched earlier show up only if the database read
                // returns them.
                items.clear();
                items.addAll(fetchedItems);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // An empty result shows the no-data view only after firstLoad has been cleared,
                // which avoids a flash of it before the first network answer.
                if (items.size() > 0)
                    noDataView.setVisibility(View.GONE);
                else if (!firstLoad && rootView != null)
                    SupportUtil.showNoData(noDataView);
            }
        });
    }

}
