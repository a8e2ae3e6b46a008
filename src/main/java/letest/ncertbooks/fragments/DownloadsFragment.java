/*
 * Lists the PDFs of one subject, or the recently downloaded ones, from the local database in a
 * horizontal list. It lets the user search, filter to downloaded files, open articles and delete
 * files. Arguments choose the mode. When online, the PDF names are fetched over the network, and
 * each refresh reads the database on a background task and then swaps the result into the list the
 * adapter holds. Deleting first clears the stored download path and then removes the file, asking
 * for storage permission when needed. The inherited network callback retries the fetch when the
 * connection returns and the list is still empty.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midanix.util.AdsCallBack;
import com.config.util.ConfigUtil;
import com.helper.task.TaskRunner;
import com.pelvivik.util.PDFFileUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;

import letest.ncertbooks.ImportantInfoDesActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.adapter.DownloadsAdapter;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.PdfContent;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.WrapContentLinearLayoutManager;

public class DownloadsFragment extends NetworkAwareFragment
        implements AdsCallBack, DownloadsAdapter.DeleteListener, DownloadsAdapter.ItemClickListener,
        NetworkUtil.OnCustomResponse {

    private int subjectId = 0;
    private String subjectName = "";

    /**
     * The list the adapter holds. refreshList replaces its contents, never the reference.
     */
    private ArrayList<PdfContent> items = new ArrayList<>();

    private RecyclerView recyclerView;
    private DownloadsAdapter adapter;
    private View noDataView;
    private Activity activity;
    private boolean contentArticle = false;

    private PdfContent selectedItem;
    private View rootView;
    /**
     * True while names may still arrive from the network. While it is true, an empty refresh
     * leaves the views unchanged instead of showing the no-data view. It becomes false when
     * offline at fetch time or once the network response arrives.
     */
    private Boolean canLoad = true;
    private Boolean miscellaneous = false;
    /**
     * Toggled from the menu and passed to the database load to keep only downloaded files.
     */
    private Boolean downloadedOnly = false;

    /**
     * In this mode the subject id is ignored: the load uses id 0 with only downloaded files, and
     * nothing is fetched from the network.
     */
    private Boolean showRecentDownloaded = false;
    private String downloadTag;
    /**
     * Return value of the last database load. The downloaded-only toggle is refused while it is
     * false.
     */
    private boolean hasDownloads = false;
    private boolean showBackButton = true;
    private boolean nativeAdShown = false;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_subjects, container, false);
        activity = getActivity();
        // Needed so that onCreateOptionsMenu is called for the search and toggle items.
        setHasOptionsMenu(true);
        initViews();
        return rootView;
    }

    @Override public void onStart() {
        super.onStart();
        // Reloads from the database every time the fragment starts.
        refreshList();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_downloaded, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.app_bar_search);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each text change stores the query on the adapter and runs its filter. This
                // relies on the adapter created in initViews.
                adapter.setSearchQuery(newText);
                adapter.getSearchFilter().filter(newText);
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }


    private void initViews() {

        // Arguments are read first, because the fetch and the adapter below depend on subjectId,
        // subjectName, the tag and the flags.
        loadArguments();

        if (rootView != null && activity != null) {
            // register ads
            SupportUtil.initAds(rootView.findViewById(R.id.adViewtop), activity);

            // The fetch is started before the adapter exists. Its response reaches refreshList
            // through onCustomResponse.
            fetchPdfNames();

            setupRecyclerView();
        }
    }

    private void fetchPdfNames() {
        if (!showRecentDownloaded) {
            if (ConfigUtil.isConnected(activity)) {
                // The fetch call is issued inside a database transaction. Miscellaneous mode uses
                // the fixed miscellaneous id; otherwise the subject id is used. Results come back
                // through onCustomResponse.
                MyApplication.getInstance().getRepository().runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (miscellaneous) {
                            NetworkUtil.fetchMiscellaneousPdfName(AppConstant.MISCELLANEOUSID, 99999999,
                                    DownloadsFragment.this);
                        } else {
                            NetworkUtil.fetchBooksPdfName(subjectId, 0, DownloadsFragment.this);
                        }
                        return null;
                    }
                });
            } else {
                SupportUtil.customToast(activity,
                        "Check Internet connection to Download Files");
                // No names will arrive, so an empty refresh will now show the no-data view.
                canLoad = false;
            }
        }
    }

    @Override
    public void onConnectionChanged(boolean isOnline, boolean wasOfflineEarlier) {

        // Only a change from offline to online triggers a fetch, and only while nothing is listed,
        // so items already shown are not fetched again.
        if (isOnline && wasOfflineEarlier) {
            if (items == null || items.size() == 0) {
                fetchPdfNames();
            }
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }

        if (id == R.id.action_downloaded_check) {
            if (hasDownloads) {
                // The flip happens before the icon and toast, so both show the new state. The list
                // itself updates later, when the background refresh completes.
                downloadedOnly = !downloadedOnly;
                refreshList();
                if (downloadedOnly) {

                    item.setIcon(getResources().getDrawable(R.drawable.downloded));
                    Toast.makeText(activity, "Show Only Downloaded Files", Toast.LENGTH_SHORT).show();
                } else {
                    item.setIcon(getResources().getDrawable(R.drawable.allpdfs));
                    Toast.makeText(activity, "Show All Files", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "No Files Downloaded.", Toast.LENGTH_SHORT).show();
            }
        }

        // The home item returns earlier. Every other item, the toggle included, falls through to
        // super.
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {

        noDataView = rootView.findViewById(R.id.ll_no_data);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(
                new WrapContentLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        // The adapter shares the items list, so refreshList changes it in place and notifies.
        adapter = new DownloadsAdapter(activity, items, 3, this, downloadTag, subjectName);
        adapter.setContentArticle(contentArticle);
        adapter.setDeleteListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void loadArguments() {
        Bundle bundle = this.getArguments();

        // A missing bundle finishes the host activity, because there is no subject to list.
        if (bundle != null) {
            showBackButton = bundle.getBoolean("back_button", true);
            subjectId = bundle.getInt("subjectId");
            subjectName = bundle.getString("subjectName");
            contentArticle = bundle.getBoolean("IS_CONTENT_ARTICLE", false);
            miscellaneous = bundle.getBoolean("miscellaneous");
            showRecentDownloaded = bundle.getBoolean("isShowRecentDownloaded");
            downloadTag = bundle.getString("tag_download", "");

            // Records statistics for this subject and name.
            addStatistics(getStatisticsLevel(subjectId, subjectName));
        } else {
            activity.finish();
        }
    }

    /**
     * Called once the network fetch ends, whether or not it succeeded. canLoad is cleared before
     * refreshing, so an empty result now shows the no-data view.
     */
    @Override public void onCustomResponse(boolean success, String customMessage) {
        canLoad = false;
        refreshList();
    }


    @Override
    public void onItemClick(PdfContent model) {
        // Only article content opens a description; for other items a click does nothing here.
        if (contentArticle) {
            openDescription(model);
        }
    }

    private void openDescription(PdfContent model) {
        if (activity != null) {
            Intent i = new Intent(activity, ImportantInfoDesActivity.class);
            // The item's pdfPath value is passed as the "des" extra.
            i.putExtra("des", model.getPdfPath());
            i.putExtra("title", model.getTitle());
            i.putExtra("id", model.getContentId());
            activity.startActivity(i);
        }
    }

    @Override
    public void onDeleteClick(PdfContent val) {

        // Kept in a field, because the dialog and the permission callback both act on it later.
        selectedItem = val;
        showDeleteConfirmation();
    }

    /**
     * Inside a transaction, sets the stored path for the content id to empty and the third value
     * to 0. The file on disk is removed separately by deleteFile.
     */
    private void deletePdf() {
        if (MyApplication.getInstance() != null) {
            final NcertDatabaseHelper databaseHelper = MyApplication.getInstance().getRepository();
            if (databaseHelper != null) {
                databaseHelper.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        databaseHelper.updatePdfDownloadPath(
                                selectedItem.getContentId(), "", 0);
                        return null;
                    }
                });
            }
        }
    }

    private void showDeleteConfirmation() {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setMessage("Are you sure you want to delete this PDF?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The database record is cleared first, so the entry no longer has a
                        // stored path even if the file deletion waits for permission or is
                        // refused.
                        deletePdf();

                        checkPermissionsThenDelete();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Not cancelable, so only Delete or Cancel closes it.
        builder.setCancelable(false);

        // 3. Get the AlertDialog from create()
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void checkPermissionsThenDelete() {
        // When permission must be asked for, deletion resumes in onRequestPermissionsResult under
        // request code 200.
        if (PDFFileUtil.shouldAskPermissions(activity)) {
            requestStoragePermissions();
        } else {
            deleteFile(selectedItem);
        }
    }

    private void deleteFile(PdfContent pdfCon) {

        if (pdfCon != null) {
            // Deletes asynchronously. The callback shows the outcome in a toast and reloads the
            // list.
            com.pelvivik.PDFDatabaseManager.deletePdf(activity, pdfCon.getContentId(),
                    pdfCon.getPdfPath(), new TaskRunner.Callback<Boolean>() {
                        @Override public void onComplete(Boolean result) {
                            onDeleted(result);
                        }

                        public void onDeleted(Boolean res) {

                            SupportUtil.showToastCentre(activity,
                                    res ? "File is deleted" : "Error, File is not deleted");

                            refreshList();
                        }
                    });
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        switch (requestCode) {
            case 200:
                // A denied or empty result finishes the host activity instead of deleting.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    deleteFile(selectedItem);
                } else {
                    activity.finish();
                }
        }
    }

    protected void requestStoragePermissions() {
        requestPermissions(new String[] {
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        }, 200);
    }

    @Override
    public void onNativeAdsCache() {
        // Acts only once per fragment instance. It unregisters the callback under the key made of
        // the class name plus the subject id, then redraws the list.
        if (!nativeAdShown) {
            nativeAdShown = true;
            if (com.midanix.AdsManager.getInstance() != null) {
                com.midanix.AdsManager.getInstance().unregisterCallback(getClass().getName() + subjectId);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private boolean hasStoragePermission() {
        return !PDFFileUtil.shouldAskPermissions(activity);
    }

    private void refreshList() {
        // each refresh loads into its own list, so a later refresh cannot fill or empty this one
        // before its result is shown
        final ArrayList<PdfContent> pendingItems = new ArrayList<>();

        // The load runs on TaskRunner's background task, and the callback applies the result.
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override public Void call() throws Exception {
                final NcertDatabaseHelper databaseHelper = MyApplication.getInstance().getRepository();
                databaseHelper.runInTransaction(new Callable<Void>() {
                    @Override public Void call() {

                        // Recent mode loads downloaded files under id 0. Otherwise it loads the
                        // current subject with the downloadedOnly filter. Either way, hasDownloads
                        // takes the loader's return value.
                        if (showRecentDownloaded) {
                            hasDownloads = databaseHelper.loadBooksList(true, pendingItems, 0, true,
                                    hasStoragePermission());
                        } else {
                            hasDownloads = databaseHelper.loadBooksList(true, pendingItems, subjectId,
                                    downloadedOnly, hasStoragePermission());
                        }

                        return null;
                    }
                });

                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override public void onComplete(Void result) {
                onRefreshed(result);
            }

            public void onRefreshed(Void result) {
                // Skipped when the view or activity is gone or the fragment is detached, since
                // there are no views to update.
                if (rootView != null && activity != null && isAdded()) {

                    // Example: an empty result with canLoad true in subject mode leaves the views
                    // as they are while the network fetch runs. After onCustomResponse clears
                    // canLoad, the same empty result hides the list and shows the no-data view.
                    if (pendingItems.size() > 0) {

                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        noDataView.setVisibility(View.GONE);
                    } else if (canLoad && !showRecentDownloaded) {
                        // still loading from the network, leave the views as they are
                    } else {
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.GONE);
                        }

                        SupportUtil.showNoData(noDataView);
                    }


                    // Emptied and notified before the refill, so the adapter drops the old rows.
                    items.clear();
                    adapter.notifyDataSetChanged();

                    items.addAll(pendingItems);
                    pendingItems.clear();
                    // The adapter's full list and its category name are reset too. Clearing the
                    // recycled view pool stops old item views from being reused.
                    adapter.setAllItems(items);
                    adapter.notifyItemRangeChanged(0, items.size());
                    recyclerView.getRecycledViewPool().clear();

                    adapter.setCategoryName(downloadTag);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
