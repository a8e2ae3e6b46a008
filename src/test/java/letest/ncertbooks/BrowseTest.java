/*
 * Walks the browse screens by tapping list rows and following the intent each tap starts, building
 * every next screen with Robolectric from that intent. It covers the home category through
 * classes, subjects and books with the book list's search filter; SubjectsActivity without a tag;
 * the downloaded-only menu; the books tab's categories; and the previous year paper tree down to a
 * sub-category screen. setUp loads the config before each test.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import karnataka.board.textbooks.R;
import letest.ncertbooks.adapter.DownloadsAdapter;
import letest.ncertbooks.utils.NetworkUtilTest;

/**
 * Browse: home category to classes, subjects and the books the stand-in server holds; the books
 * tab's categories to their classes; previous year papers through their category tree and a
 * sub-category screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Before
    public void setUp() throws Exception {
        NetworkUtilTest.loadConfig();
    }

    /**
     * Waits until the shown list has more than row children, clicks that child and returns the
     * intent it started, or null if none; an index past the loaded children ends in "timed out".
     */
    private static Intent clickRow(android.app.Activity activity, int row) throws Exception {
        Host.await(() -> Host.list(activity) != null && Host.list(activity).getChildCount() > row);
        View item = Host.list(activity).getChildAt(row);
        item.performClick();
        Intent next = Host.nextStarted(activity);
        return next;
    }

    /** How many rows of the shown list lie whole within its screen. */
    private static int rowsWithinScreen(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts only if it has a positive height and both edges lie inside the list;
            // for example, a list 800 px high with rows at 0–300, 300–600 and 600–900 gives 2.
            if (row.getHeight() > 0 && row.getTop() >= 0 && row.getBottom() <= list.getHeight()) {
                rows++;
            }
        }
        return rows;
    }

    /**
     * The w411dp-h891dp qualifier gives a screen tall enough for the three whole home rows awaited
     * below.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void categoryOpensClassesSubjectsAndBooks() throws Exception {
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        Host.await(() -> Host.list(home) != null && rowsWithinScreen(Host.list(home)) >= 3);
        Intent classes = clickRow(home, 0);
        assertEquals(ClassesActivity.class.getName(), classes.getComponent().getClassName());
        // Started intents are only recorded, not launched, so each next screen is built here from
        // the intent.
        android.app.Activity classesScreen = Robolectric.buildActivity(ClassesActivity.class, classes).setup().get();
        Intent subjects = clickRow(classesScreen, 0);
        android.app.Activity subjectsScreen = Host.open(subjects);
        Intent books = clickRow(subjectsScreen, 0);
        assertEquals(BooksActivity.class.getName(), books.getComponent().getClassName());
        android.app.Activity booksScreen = Robolectric.buildActivity(BooksActivity.class, books).setup().get();
        Host.await(() -> Host.list(booksScreen) != null && Host.list(booksScreen).getAdapter().getItemCount() > 0);
        DownloadsAdapter bookList = (DownloadsAdapter) Host.list(booksScreen).getAdapter();
        // the two books and the native ad row that the list keeps above them
        assertEquals(3, bookList.getItemCount());
        // the ad row that loaded no ad takes no room, and the books show within the screen
        Host.await(() -> rowsWithinScreen(Host.list(booksScreen)) == 2);
        assertTrue(Host.findText(Host.list(booksScreen), "Physics Part 2"));

        // The query is set on the adapter and the filter then runs with the same text; "part 2"
        // leaves two of the three items, and an empty query brings all three back.
        bookList.setSearchQuery("part 2");
        bookList.getSearchFilter().filter("part 2");
        Host.await(() -> bookList.getItemCount() == 2);
        bookList.getSearchFilter().filter("");
        Host.await(() -> bookList.getItemCount() == 3);
    }

    @Test
    public void subjectsWithoutTagToastAndClose() {
        // A class id with no tag_download extra: create alone must show the toast and finish the
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectsActivity.class).putExtra("classid", 19128);
        SubjectsActivity subjects = Robolectric.buildActivity(SubjectsActivity.class, intent).create().get();
        assertEquals("Please send Tag", ShadowToast.getTextOfLatestToast());
        assertTrue(subjects.isFinishing());
    }

    @Test
    public void onlyDownloadedWithNoneDownloadedEmptiesTheSubjectsAndShowsNoData() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSubjectsActivity.class)
                .putExtra("classid", 19128).putExtra("title", "Class 10").putExtra("tag_download", "TextBooks->Class 10");
        android.app.Activity subjects = Host.open(intent);
        Host.await(() -> Host.findText(subjects.getWindow().getDecorView(), "Physics"));
        // With nothing downloaded, checking the downloaded-only item must drop Physics from the
        // view and show the empty-state layout.
        shadowOf(subjects).clickMenuItem(R.id.action_downloaded_check);
        Host.await(() -> !Host.findText(subjects.getWindow().getDecorView(), "Physics"));
        assertTrue(subjects.findViewById(R.id.ll_no_data).isShown());
    }

    @Test
    public void booksTabListsItsCategoriesAndOneOpensItsClasses() throws Exception {
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_books);
        // "Miscellaneous" appearing marks the books tab's categories as loaded; its row 0 must
        // open ClassesActivity with langids 2275.
        Host.await(() -> Host.findText(home.getWindow().getDecorView(), "Miscellaneous"));
        Intent classes = clickRow(home, 0);
        assertEquals(ClassesActivity.class.getName(), classes.getComponent().getClassName());
        assertEquals(2275, classes.getIntExtra("langids", 0));
        android.app.Activity classesScreen = Robolectric.buildActivity(ClassesActivity.class, classes).setup().get();
        Host.await(() -> Host.list(classesScreen) != null && Host.list(classesScreen).getChildCount() > 0);
    }

    @Test
    public void previousYearPapersOpenTheirTreeDownToThePapers() throws Exception {
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        RecyclerView homeList = Host.list(home);
        // Scrolls one position at a time and idles the looper so the rows near it are bound; the
        // first row showing "Previous Year Paper" is clicked, break ends the inner loop, and
        // setting i to the item count ends the outer one.
        for (int i = 0; i < homeList.getAdapter().getItemCount(); i++) {
            homeList.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            for (int row = 0; row < homeList.getChildCount(); row++) {
                if (Host.findText(homeList.getChildAt(row), "Previous Year Paper")) {
                    homeList.getChildAt(row).performClick();
                    i = homeList.getAdapter().getItemCount();
                    break;
                }
            }
        }
        Intent papers = Host.nextStarted(home);
        // The type 15 extra carries into ClassesActivity, whose row 0 opens another
        // ClassesActivity with langids 28101.
        assertEquals(15, papers.getIntExtra("type", 0));
        android.app.Activity tree = Robolectric.buildActivity(ClassesActivity.class, papers).setup().get();
        Intent level = clickRow(tree, 0);
        assertEquals(ClassesActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(28101, level.getIntExtra("langids", 0));
        android.app.Activity next = Robolectric.buildActivity(ClassesActivity.class, level).setup().get();
        Intent books = clickRow(next, 0);
        assertEquals(BooksActivity.class.getName(), books.getComponent().getClassName());
        assertEquals(28111, books.getIntExtra("subjectId", 0));
        // On that level, row 0 has already yielded the books intent for subject 28111, so this
        // call reads row 1's intent, which opens SubCatActivity.
        Intent subCategory = clickRow(next, 1);
        assertEquals(SubCatActivity.class.getName(), subCategory.getComponent().getClassName());
        android.app.Activity answers = Host.open(subCategory);
        Host.await(() -> Host.findText(answers.getWindow().getDecorView(), "Model Answers 2025"));
    }
}
