/*
 * Lists the PDF subjects of one class, read from the local database through NcertDatabaseHelper,
 * in a horizontal list, with a menu toggle that limits it to downloaded files and a search box
 * that filters the adapter. onCreateView reads the arguments and builds the adapter; onResume
 * reloads from the database each time and, if the list is still empty, calls
 * NetworkUtil.fetchSubjectTitle with this fragment as callback, whose onCustomResponse reloads
 * again. onConnectionChanged repeats that fetch when connectivity returns while the list is empty.
 * Each load fills its own list in a TaskRunner Callable, and the callback copies it into subjects,
 * the list the adapter holds. Taps open either BooksActivity or SubjectsActivity.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.helper.task.TaskRunner;
import com.pelvivik.util.PDFFileUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;
import letest.ncertbooks.BaseActivity;
import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.adapter.DownloadsAdapter;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.PdfContent;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.WrapContentLinearLayoutManager;

public class SubjectsFragment2 extends NetworkAwareFragment implements DownloadsAdapter.DeleteListener, NetworkUtil.OnCustomResponse {

    /**
     * Breadcrumb text from the arguments, handed to the adapter and extended with "->" and the
     * child title on each tap.
     */
    String downloadTag;
    private RecyclerView recyclerView;
    private Activity activity;
    private View rootView;
    private DownloadsAdapter subjectAdapter;

    int classId = 0;
    private ArrayList<PdfContent> subjects = new ArrayList<>();
    /**
     * Once false, a load that returns no rows shows the no-data view instead of leaving the empty
     * view as it was.
     */
    private Boolean hasConnection = true;
    private View emptyView;
    private String title;
    /**
     * Passed to the database query; flipped by the downloaded-files menu item.
     */
    private Boolean showOnlyDownloaded = false;
    private Boolean openSubjectsDirectly = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_subjects, container, false);
        activity = getActivity();
        setHasOptionsMenu(true);
        // Arguments are read first because setupRecyclerView passes downloadTag into the adapter.
        unregisterNetworkListener();
        return rootView;
    }

    private void unregisterNetworkListener() {
        registerNetworkListener();
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rootView != null && activity != null && isAdded()) {
            SupportUtil.initAds(rootView.findViewById(R.id.adViewtop), activity);
            // The empty view is shown before every load and hidden only when the load returns
            // rows.
            emptyView.setVisibility(View.VISIBLE);
            loadSubjects();
            // Tested against subjects as it stands when loadSubjects returns, which is the last
            // list the callback copied in.
            if (subjects.size() == 0) {
                setupConnectivityListener();
            }
        }
    }

    private void setupConnectivityListener() {
        if (!SupportUtil.isConnected(activity)) {
            // Marks the fragment offline so an empty result shows no-data instead of waiting.
            hasConnection = false;
            SupportUtil.customToast(activity, "Check Internet connection to Download Files");
        } else {
            NetworkUtil.fetchSubjectTitle(classId, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return true;
        } else if (id == R.id.action_downloaded_check) {
            // Trace with the filter on and no downloads known: both flags become true, the next
            // block flips showOnlyDownloaded to false and reloads all files.
            if (showOnlyDownloaded && !hasDownloadedFiles) {
                //OnLoad Downloaded Condition Checking
                hasDownloadedFiles = true;
                showOnlyDownloaded = true;
            }
            if (hasDownloadedFiles) {
                // The flag is flipped before loadSubjects so the new query uses the new value.
                showOnlyDownloaded = !showOnlyDownloaded;
                loadSubjects();
                if (showOnlyDownloaded) {
                    item.setIcon(getResources().getDrawable(R.drawable.downloded));
                    Toast.makeText(activity, "Show Only Downloaded Files", Toast.LENGTH_SHORT).show();
                } else {
                    item.setIcon(getResources().getDrawable(R.drawable.allpdfs));
                    Toast.makeText(activity, "Show All Files", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Download files not found.", Toast.LENGTH_SHORT).show();
            }
        }
        // Only the home item returns true directly; the downloaded toggle still falls through to
        // the superclass.
        return super.onOptionsItemSelected(item);
    }

    private void setupRecyclerView() {
        emptyView = rootView.findViewById(R.id.ll_no_data);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter holds the subjects list and receives this fragment as its DeleteListener.
        subjectAdapter = new DownloadsAdapter(activity, subjects, 2, this, downloadTag, "subject");
        recyclerView.setAdapter(subjectAdapter);
    }

    private boolean isArticleSection;

    public void registerNetworkListener() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            classId = bundle.getInt("classid");
            title = bundle.getString("title");
            this.downloadTag = bundle.getString("tag_download");
            this.isArticleSection = bundle.getBoolean("IS_CONTENT_ARTICLE", false);
            openSubjectsDirectly = bundle.getBoolean("isSubjectAgainOpen", false);
            // Classid and title from the arguments feed the statistics call.
            addStatistics(getStatisticsLevel(classId, title));
        } else {
            // With no arguments the host activity is finished; classId stays 0, and
            // setupRecyclerView still runs afterwards.
            activity.finish();
        }
    }

    @Override
    public void onConnectionChanged(boolean isConnected, boolean networkOn) {
        if (isConnected && networkOn) {//Connection-dependent logic goes here
            // Refetches only when nothing is shown yet, showing progress in the empty view
            // meanwhile.
            if (subjects == null || subjects.size() == 0) {
                SupportUtil.showNoDataProgress(emptyView);
                setupConnectivityListener();
            }
        }
    }

    @Override
    public void onCustomResponse(boolean found, String subjectTitle) {
        // The found flag and title are ignored; clearing hasConnection makes an empty reload show
        // no-data.
        this.hasConnection = false;
        loadSubjects();
    }

    @Override
    public void onItemClick(PdfContent pdfContent) {
        try {
            if (pdfContent != null && activity != null) {                //If subject is not Available in Constants.getSubjects()
                Intent intent;
                // Ids outside Constants.getSubjects() open BooksActivity unless
                // openSubjectsDirectly is set; otherwise SubjectsActivity opens again with the
                // child id as classid. Example: tag "Class 5" and title "Maths" give "Class
                // 5->Maths".
                if (!Constants.getSubjects().contains(pdfContent.getContentId()) && !openSubjectsDirectly) {
                    intent = new Intent(activity, BooksActivity.class);
                    intent.putExtra("subjectId", pdfContent.getContentId());
                    intent.putExtra("subjectName", pdfContent.getTitle());
                    intent.putExtra("miscellaneous", false);
                    intent.putExtra("IS_CONTENT_ARTICLE", isArticleSection);
                    intent.putExtra("isShowRecentDownloaded", false);
                    intent.putExtra("IS_CONTENT_ARTICLE", isArticleSection);
                    intent.putExtra("tag_download", this.downloadTag + "->" + pdfContent.getTitle());
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, SubjectsActivity.class);
                    intent.putExtra("classid", pdfContent.getContentId());
                    intent.putExtra("IS_CONTENT_ARTICLE", isArticleSection);
                    intent.putExtra("title", pdfContent.getTitle());
                    intent.putExtra("tag_download", this.downloadTag + "->" + pdfContent.getTitle());
                    activity.startActivity(intent);
                }
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
            // Out of bounds
        }
    }

    /**
     * Set from the return of every query; the downloaded-files toggle works only while it is true.
     */
    private boolean hasDownloadedFiles = false;

    private void loadSubjects() {
        // each load fills its own list, so a later load cannot fill or empty this one before its
        // result is shown
        final ArrayList<PdfContent> fetchedSubjects = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                return loadSubjectsInBackground();
            }

            public Void loadSubjectsInBackground() throws Exception {
                NcertDatabaseHelper subjectRepository = MyApplication.getAppInstance().getRepository();
                // The query runs inside one repository transaction, filling fetchedSubjects and
                // reporting whether downloaded files exist.
                subjectRepository.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        return runQuery();
                    }

                    public Void runQuery() throws Exception {
                        hasDownloadedFiles = subjectRepository.loadSubjectItems
                                (activity, true, fetchedSubjects, classId, showOnlyDownloaded, hasStoragePermission());
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                showSubjects(result);
            }

            public void showSubjects(Void result) {
                // Results are dropped if the fragment's view or activity is gone by the time the
                // callback runs.
                if (activity != null && rootView != null && isAdded()) {
                    if (fetchedSubjects.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                    } else if (!hasConnection) {
                        SupportUtil.showNoData(emptyView);

                    }
                    // The shown list is emptied and notified before the new rows are copied in and
                    // handed to the adapter with setAllItems.
                    subjects.clear();
                    subjectAdapter.notifyDataSetChanged();
                    subjects.addAll(fetchedSubjects);
                    // This load's own list is emptied once its rows are in subjects.
                    fetchedSubjects.clear();
                    subjectAdapter.setAllItems(subjects);
                    subjectAdapter.notifyItemRangeChanged(0, subjects.size());
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment instance is kept across configuration changes, so subjects and the flags
        // survive while onCreateView rebuilds the views and adapter on the same list.
        setRetainInstance(true);
    }

    private boolean hasStoragePermission() {
        // Storage counts as granted when PDFFileUtil reports no permission prompt is needed; the
        // result is passed to the query.
        return !PDFFileUtil.shouldAskPermissions(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);

        SearchView searchView = (SearchView) menu.findItem(R.id.app_bar_search).getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only hides the keyboard focus; filtering already happens on each text
                // change.
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke stores the query in the adapter and reruns its filter with the
                // same text.
                subjectAdapter.setSearchQuery(newText);
                subjectAdapter.getSearchFilter().filter(newText);
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }
}
