/*
 * Lists the subjects or subcategories of one class id from the local database, with an action-bar
 * toggle between all files and downloaded ones. setupContent reads the arguments, sets up ads and
 * the list, shows what the database holds, and asks the network helper for the subject title. Its
 * response triggers a second database read, after which an empty result may show the no-data view.
 * Tapping an item opens either another subject list for that item or the chapter screen, passing a
 * download tag extended with the item title.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.config.statistics.BaseStatsFragment;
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
import letest.ncertbooks.utils.AppNetworkStatus;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.WrapContentLinearLayoutManager;

public class SubjectsFragment extends BaseStatsFragment implements DownloadsAdapter.DeleteListener,NetworkUtil.OnCustomResponse {
    private Activity activity;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private View rootView;
    private int classId;
    private View noDataView;
    private ArrayList<PdfContent> subjects = new ArrayList<>();
    /**
     * Until the network response arrives, an empty read leaves the no-data view hidden.
     */
    private Boolean initialLoad = true;
    /**
     * Grows by one level per screen: each tap passes this value plus "->" and the item title, so a
     * tag of "Class 6" becomes "Class 6->Maths" on the next screen.
     */
    private String downloadTag;
    private Boolean showOnlyDownloaded = false;
    private String title;
    private Boolean subjectReopen=false;
    /**
     * Read from the arguments and passed unchanged to whichever screen an item opens.
     */
    private boolean isArticle=false;

    public SubjectsFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.activity_subjects,container,false);
        this.activity=getActivity();
        setHasOptionsMenu(true);
        setupContent();
        return rootView;
    }

    /**
     * Arguments must be read first: setupRecycler passes downloadTag to the adapter, and
     * loadSubjects and fetchSubjectTitle use classId.
     */
    private void setupContent() {
        loadArguments();
        if(rootView!=null && activity!=null && isAdded()) {
            RelativeLayout adLayout = rootView.findViewById(R.id.adViewtop);
            SupportUtil.initAds(adLayout, activity);
            setupRecycler();
            loadSubjects();
            // Being offline only shows a toast; the stored rows are still shown and the title
            // request is still made.
            if (!AppNetworkStatus.getInstance(activity).isOnline()) {
                SupportUtil.customToast(activity, "Check Internet connection to Download Files");
            }
            NetworkUtil.fetchSubjectTitle(classId, this);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // app icon in action bar clicked; go back
            if(activity instanceof BaseActivity)
                ((BaseActivity)activity).onBackPressed();
            else activity.onBackPressed();
            return true;
        } else if (id == R.id.action_downloaded_check) {
            // The flag is flipped before the reload, so loadSubjects reads with the new filter and
            // the icon shows the new state.
            showOnlyDownloaded = !showOnlyDownloaded;
            loadSubjects();
            if (showOnlyDownloaded) {
                item.setIcon(getResources().getDrawable(R.drawable.downloded));
                Toast.makeText(activity, "Show Only Downloaded Files", Toast.LENGTH_SHORT).show();
            }
            else {
                item.setIcon(getResources().getDrawable(R.drawable.allpdfs));
                Toast.makeText(activity, "Show All Files", Toast.LENGTH_SHORT).show();
            }
        }
        // Home returns true before this line, while the download toggle falls through to the
        // superclass.
        return super.onOptionsItemSelected(item);

    }

    private void setupRecycler() {
        noDataView = rootView.findViewById(R.id.ll_no_data);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new DownloadsAdapter(activity, subjects, 2, this, downloadTag, "SubjectName");
        recyclerView.setAdapter(adapter);

    }
    public void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            classId = arguments.getInt("classid");
            title = arguments.getString("title");
            downloadTag = arguments.getString("tag_download");
            isArticle = arguments.getBoolean("IS_CONTENT_ARTICLE", false);
            subjectReopen = arguments.getBoolean("isSubjectAgainOpen", false);
            // Statistics are recorded each time the arguments are read, keyed by class id and
            // title.
            addStatistics(getStatisticsLevel(classId, title));
        } else {
            // Without arguments there is no class to show, so the host activity is closed.
            activity.finish();
        }
    }

    /**
     * The response text is not used; its arrival only ends the initial phase and reloads from the
     * database, so the no-data view can now appear.
     */
    @Override
    public void onCustomResponse(boolean result, String response) {
        initialLoad = false;
        loadSubjects();
    }

    @Override
    public void onItemClick(PdfContent pdfContent) {
        try {
            if (pdfContent != null && activity!=null) {
                // Content flag 0 opens another SubjectsActivity with this item's id as the new
                // class id, so levels can nest; any other flag opens the chapter list for that
                // subject.
                if (pdfContent.getContentFlag() == 0) {
                    Intent intent = new Intent(activity, SubjectsActivity.class);
                    intent.putExtra("classid", pdfContent.getContentId());
                    intent.putExtra("IS_CONTENT_ARTICLE", isArticle);
                    intent.putExtra("title", pdfContent.getTitle());
                    intent.putExtra("tag_download", downloadTag+"->" + pdfContent.getTitle());
                    activity.startActivity(intent);
                } else {
                    Intent chapterIntent = new Intent(activity, BooksActivity.class);
                    chapterIntent.putExtra("subjectId", pdfContent.getContentId());
                    chapterIntent.putExtra("subjectName", pdfContent.getTitle());
                    chapterIntent.putExtra("miscellaneous", false);
                    chapterIntent.putExtra("IS_CONTENT_ARTICLE", isArticle);
                    chapterIntent.putExtra("isShowRecentDownloaded", false);
                    chapterIntent.putExtra("IS_CONTENT_ARTICLE", isArticle);
                    chapterIntent.putExtra("tag_download", downloadTag+"->" + pdfContent.getTitle());
                    activity.startActivity(chapterIntent);
                }
            }
        }catch (ArrayIndexOutOfBoundsException ignored){

        }
    }

    private void loadSubjects() {
        // each load fills its own list, so a later load cannot fill or empty this one before its
        // result is shown
        final ArrayList<PdfContent> pendingSubjects = new ArrayList<>();
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final NcertDatabaseHelper database = MyApplication.getInstance().getRepository();
                database.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() {
                        database.loadSubjectItems(activity, true, pendingSubjects, classId, showOnlyDownloaded, hasStoragePermission());
                        return null;
                    }
                });
                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void result) {
                // The read may finish after the fragment was detached or its view destroyed, so
                // views are touched only while it is still added.
                if (activity != null && rootView != null && isAdded()) {
                    // The list is emptied and the adapter told first, then refilled. For example,
                    // 3 new rows give notifyItemRangeChanged(0, 3).
                    subjects.clear();
                    adapter.notifyDataSetChanged();
                    if (pendingSubjects.size() > 0)
                        noDataView.setVisibility(View.GONE);
                    else if (!initialLoad && subjects.size() < 1)
                        SupportUtil.showNoData(noDataView);
                    if (pendingSubjects.size() > 0) {
                        subjects.addAll(pendingSubjects);
                        pendingSubjects.clear();
                        adapter.notifyItemRangeChanged(0, subjects.size());
                    }
                }
            }
        });
    }

    private boolean hasStoragePermission() {
        // Passed to the database read, which takes it along with the downloaded-only filter.
        return !PDFFileUtil.shouldAskPermissions(activity);
    }
}
