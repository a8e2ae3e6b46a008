/*
 * Drives BooksActivity for subject 19201 against ContentServer. A failed download must leave no
 * file and no stored entry, and a successful one must save physics1.pdf and hand it on through
 * ACTION_VIEW as application/pdf. A network-state change must then send nothing to ContentServer.
 * Finally, PDFDatabaseManager opens the downloaded-books screen and the bookmarks screen. setUp
 * loads the config and waits for the rows, and download taps a row and confirms the dialog that
 * follows.
 */
package com.pelvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.util.PDFFileUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import karnataka.board.textbooks.R;
import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.Host;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.utils.NetworkUtilTest;
import stubs.ContentServer;

/**
 * A book tapped in its list is downloaded from the stand-in server, opened and kept; with no page
 * bookmarked (the system's viewer shows it) the PDF bookmarks list is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfDownloadTest {

    private Activity books;

    @Before
    public void setUp() throws Exception {
        NetworkUtilTest.loadConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BooksActivity.class)
                .putExtra("subjectId", 19201).putExtra("subjectName", "Physics").putExtra("tag_download", "Physics");
        books = Robolectric.buildActivity(BooksActivity.class, intent).setup().get();
        // The rows must be laid out before download can search them for a title; Host.await fails
        // with "timed out" if they never reach three.
        Host.await(() -> Host.list(books) != null && Host.list(books).getChildCount() == 3);
    }

    /** Taps the background of the book's row and agrees to the download. */
    private void download(String title) throws Exception {
        RecyclerView list = Host.list(books);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks every row whose text matches, because the loop does not stop at the first
            // match.
            if (Host.findText(list.getChildAt(i), title)) {
                list.getChildAt(i).findViewById(R.id.ll_background).performClick();
            }
        }
        // Reads the newest dialog, which must be the confirmation the click opened; the cast fails
        // if it is not an androidx AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void failedDownloadSavesNothingAndBookIsDownloadedOpenedAndListed() throws Exception {
        download("Physics Part 2");
        // Part 2's download fails, so the test waits for its toast before checking that
        // missing.pdf was not left in the download directory and that storage lists no file.
        Host.await(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(PDFFileUtil.getDownloadDirectory(books), "missing.pdf").exists());
        assertTrue(PDFFileUtil.getStorageFileList(books).isEmpty());

        download("Physics Part 1");
        final Intent[] opened = new Intent[1];
        // The lambda keeps the first started intent in opened[0], because nextStarted removes each
        // intent it returns, and a later call would give null.
        Host.await(() -> opened[0] != null || (opened[0] = Host.nextStarted(books)) != null);
        assertTrue(new File(PDFFileUtil.getDownloadDirectory(books), "physics1.pdf").exists());
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals("application/pdf", opened[0].getType());
        // statistics are off in this flavour: the counted opening stays on the device when the
        // network changes (as the connectivity receiver tells the monitor)
        MyApplication.getInstance().getConfigManager().getNetworkMonitor().onNetworkStateChanged(false, true);
        // Runs the main looper about two seconds (40 × 50 ms), so any request set off by the
        // change would have reached ContentServer before the check.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(ContentServer.received.isEmpty());

        // Each call only records a started intent; Host.open then builds that activity from it.
        PDFDatabaseManager.openDownloadedBooks(books);
        Activity downloads = Host.open(Host.nextStarted(books));
        assertTrue(Host.findText(downloads.getWindow().getDecorView(), "Physics Part 1"));
        PDFDatabaseManager.openPdfBookmarks(books);
        Activity bookmarks = Host.open(Host.nextStarted(books));
        assertTrue(Host.findText(bookmarks.getWindow().getDecorView(), "No PDF"));
    }
}
