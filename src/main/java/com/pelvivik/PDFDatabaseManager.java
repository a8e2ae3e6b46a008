/*
 * openDownloadActivity resolves a file name and a local path, then does one of three things: it
 * opens a file that already exists, downloads the file in the background, or asks first, depending
 * on autoDownload. A download streams into a .part file that is renamed into place; the row is
 * stored and openPdf runs from the callback. openPdf raises the stored view count, adds a history
 * row, counts a view in PDFStatsCreator and notifies stats listeners. It then hands the file to an
 * outside viewer through a FileProvider URI. The preferences named by PREFERENCES hold the folder
 * name and the Authorization value used by downloads.
 */
package com.pelvivik;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.helper.task.TaskRunner;
import com.pelvivik.database.PDFDatabase;
import com.pelvivik.model.PDFHistoryModel;
import com.pelvivik.model.PDFModel;
import com.pelvivik.stats.PDFStatsCreator;
import com.pelvivik.util.PDFCallback;
import com.pelvivik.util.PDFFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads PDFs into the app's folder, opens them with the device's PDF viewer and keeps their
 * history and view counts.
 */
public class PDFDatabaseManager {

    /**
     * Name of the SharedPreferences file that holds the "directory" and "auth" keys; the static
     * setters write it and download reads it.
     */
    private static final String PREFERENCES = "pdf_viewer";
    /**
     * Created on the first getInstance call. openDownloadActivity and openPdf read its
     * autoDownload flag and listener list, so settings made on this object apply to every later
     * call.
     */
    private static PDFDatabaseManager instance;

    /**
     * When true, a missing file is downloaded at once; when false, openDownloadActivity asks with
     * a dialog first.
     */
    private boolean autoDownload = true;
    /**
     * Notified synchronously from openPdf after each view is recorded. Entries are not
     * deduplicated, so a listener added twice is notified twice.
     */
    private final List<PDFCallback.StatsListener> statsListeners = new ArrayList<>();

    public static PDFDatabaseManager getInstance() {
        if (instance == null)
            instance = new PDFDatabaseManager();
        return instance;
    }

    /**
     * Returns this so the call can be chained with addStatsListener.
     */
    public PDFDatabaseManager setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    public PDFDatabaseManager addStatsListener(PDFCallback.StatsListener listener) {
        statsListeners.add(listener);
        return this;
    }

    /**
     * The stored name is a folder under the app's files root that PDFFileUtil.getDownloadDirectory
     * resolves; only later downloads and lookups see the change.
     */
    public static void setDownloadDirectory(Context context, String directory) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("directory", directory).apply();
    }

    /**
     * Returns the stored folder name, or "PDFViewer" when none has been set.
     */
    public static String getDownloadDirectory(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("directory", "PDFViewer");
    }

    /**
     * The value is sent unchanged as the Authorization header of each later download; apply()
     * updates the in-memory preferences at once.
     */
    public static void setHeaderAuthEnc(Context context, String auth) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("auth", auth).apply();
    }

    /**
     * Files of the folder that the database does not know yet get a row, so that they are listed.
     */
    public static void initStorageMigration(Context context) {
        // Handed to TaskRunner.executeAsync with a null callback, so nothing is reported when the
        // scan finishes.
        TaskRunner.getInstance().executeAsync(() -> {
            // Names already stored are collected first, so each file on disk is inserted at most
            // once.
            List<String> known = new ArrayList<>();
            for (PDFModel model : PDFDatabase.getInstance(context).pdfViewerDAO().getAllPdf())
                known.add(model.getPdf());
            for (String name : PDFFileUtil.getStorageFileList(context)) {
                // The suffix check is case-sensitive: ".part" leftovers and files ending in ".PDF"
                // are skipped.
                if (!known.contains(name) && name.endsWith(".pdf")) {
                    PDFModel model = new PDFModel();
                    // The id is never positive. It is 0 for a hash of 0 and stays
                    // Integer.MIN_VALUE for a hash of MIN_VALUE, because abs overflows there. Two
                    // names with the same hash get the same id, and insert deletes by id first, so
                    // the later name replaces the earlier row.
                    model.setId(-Math.abs(name.hashCode()));
                    // Drops the 4-character ".pdf" suffix, so "maths.pdf" becomes the title
                    // "maths".
                    model.setTitle(name.substring(0, name.length() - 4));
                    model.setPdf(name);
                    model.setFilePath(new File(PDFFileUtil.getDownloadDirectory(context), name).getAbsolutePath());
                    PDFDatabase.getInstance(context).pdfViewerDAO().insert(model);
                }
            }
            return null;
        }, null);
    }

    /**
     * Builds the PDFModel only from the caller's values without reading the database, so the
     * viewCount later written to history is the one passed in here.
     */
    public static void openDownloadActivity(Activity activity, int id, String title, String pdfName, String url, String subTitle,
                                            boolean showButtons, boolean isCustomDownloadUrl, int viewCount) {
        // For a url ending in "/books/a.pdf" with no pdfName, the name becomes "a.pdf". A null url
        // leaves the name null, so the toast branch follows.
        if (TextUtils.isEmpty(pdfName))
            pdfName = url == null ? null : Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(pdfName)) {
            Toast.makeText(activity, "No PDF File", Toast.LENGTH_SHORT).show();
            return;
        }
        PDFModel model = new PDFModel();
        model.setId(id);
        model.setTitle(TextUtils.isEmpty(title) ? pdfName : title);
        model.setSubTitle(subTitle);
        model.setPdf(pdfName);
        model.setViewCount(viewCount);
        // The path depends only on the name, so two ids with the same pdf name share one file.
        model.setFilePath(new File(PDFFileUtil.getDownloadDirectory(activity), pdfName).getAbsolutePath());
        // An existing file is opened without checking that it is complete, which is why download
        // writes to a .part file first.
        if (new File(model.getFilePath()).exists()) {
            openPdf(activity, model);
        } else if (getInstance().autoDownload) {
            download(activity, model, url);
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle(model.getTitle())
                    .setMessage("Download this book?")
                    .setPositiveButton("Download", (dialog, which) -> download(activity, model, url))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }

    /**
     * Reads the auth value on the calling thread, then fetches url through TaskRunner. The boolean
     * result reaches the second lambda, which opens the PDF or shows a failure toast.
     */
    private static void download(Activity activity, PDFModel model, String url) {
        Toast.makeText(activity, "Downloading...", Toast.LENGTH_SHORT).show();
        String auth = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("auth", "");
        TaskRunner.getInstance().executeAsync(() -> {
            File file = new File(model.getFilePath());
            // Bytes go to "<name>.part", so a half-written file never carries the name that
            // openDownloadActivity checks for.
            File part = new File(file.getPath() + ".part");
            // When no auth was stored, the header is sent with an empty value rather than left
            // out.
            Request request = new Request.Builder().url(url).header("Authorization", auth).build();
            // execute() blocks until the response arrives. try-with-resources closes the response
            // on every path out of this block.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // A non-2xx response or a missing body returns false before any file is created.
                if (!response.isSuccessful() || response.body() == null)
                    return false;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int read; (read = in.read(buffer)) != -1; )
                        out.write(buffer, 0, read);
                }
            }
            // If the rename fails, the .part file stays behind and false is returned. The row is
            // inserted only after a successful rename, so a stored row from this path points at a
            // complete file.
            if (!part.renameTo(file))
                return false;
            PDFDatabase.getInstance(activity).pdfViewerDAO().insert(model);
            return true;
        }, result -> {
            // Boolean.TRUE.equals also treats a null result as a failure.
            if (Boolean.TRUE.equals(result))
                openPdf(activity, model);
            else
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Package-private so PDFListActivity can reopen stored rows. The view is recorded in three
     * places before the launch: the viewCount column, a new pdf_history row and the
     * PDFStatsCreator counter. These writes run on the caller's thread, which PDFDatabase permits
     * with allowMainThreadQueries.
     */
    static void openPdf(Activity activity, PDFModel model) {
        PDFDatabase database = PDFDatabase.getInstance(activity);
        database.pdfViewerDAO().updateViewCount(model.getId());
        PDFHistoryModel history = new PDFHistoryModel();
        history.setId(model.getId());
        history.setTitle(model.getTitle());
        history.setSubTitle(model.getSubTitle());
        // The history row gets the count the model carries, which leaves out the increment that
        // updateViewCount has just made.
        history.setViewCount(model.getViewCount());
        // Locale.US keeps ASCII digits in the stored timestamp whatever the device locale is.
        history.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        database.pdfHistoryDAO().insertHistory(history);
        PDFStatsCreator.addView(activity, model.getId());
        for (PDFCallback.StatsListener listener : getInstance().statsListeners)
            listener.onStatsUpdated();

        // The authority is the package name plus ".pdf.provider". getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority exposes the file's
        // folder.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".pdf.provider", new File(model.getFilePath()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No PDF viewer found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openDownloadedBooks(Activity activity) {
        // false lists every stored PDF whose file still exists.
        activity.startActivity(new Intent(activity, PDFListActivity.class).putExtra(PDFListActivity.BOOKMARKS, false));
    }

    public static void openPdfBookmarks(Activity activity) {
        activity.startActivity(new Intent(activity, PDFListActivity.class).putExtra(PDFListActivity.BOOKMARKS, true));
    }

    /**
     * If no row has the id, the file is taken from path's last segment inside the download folder;
     * String.valueOf turns a null segment into the name "null". The row is deleted whether or not
     * the file is, and callback receives File.delete's result.
     */
    public static void deletePdf(Activity activity, int id, String path, TaskRunner.Callback<Boolean> callback) {
        TaskRunner.getInstance().executeAsync(() -> {
            PDFModel model = PDFDatabase.getInstance(activity).pdfViewerDAO().getPdf(id);
            File file = model != null ? new File(model.getFilePath())
                    : new File(PDFFileUtil.getDownloadDirectory(activity), String.valueOf(Uri.parse(path).getLastPathSegment()));
            PDFDatabase.getInstance(activity).pdfViewerDAO().delete(id);
            return file.delete();
        }, callback);
    }
}
