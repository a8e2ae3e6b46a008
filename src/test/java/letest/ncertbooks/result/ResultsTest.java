/*
 * Walks the board results tab from home to a board's result link, then checks two GeneralUtils
 * helpers directly. The first test follows category ids passed as int extras at each step: 5 for
 * the class 10 boards, 41 for the chosen board and 57 for the class 10 page of all boards. The
 * second test formats a server timestamp and opens two links: one must be refused and the other
 * must pass through unchanged.
 */
package letest.ncertbooks.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import karnataka.board.textbooks.R;
import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.HomeDashboard;
import letest.ncertbooks.Host;
import letest.ncertbooks.result.constant.AppConstant;
import letest.ncertbooks.result.utils.GeneralUtils;
import letest.ncertbooks.utils.NetworkUtilTest;

/**
 * Board results from the bottom tab: the class 10 boards, a board's result page and its result
 * link, and the 10th result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    @Test
    public void resultsTabOpensBoardsTheirResultPageAndTheTenthResults() throws Exception {
        NetworkUtilTest.loadConfig();
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_board_result);
        // Idling the main looper lets the selected tab's views attach before they are checked.
        ShadowLooper.idleMainLooper();
        for (int button : new int[]{R.id.ll_iv_10_board_result, R.id.ll_tv_10_board_result,
                R.id.ll_iv_12_board_result, R.id.ll_tv_12_board_result}) {
            // isShown needs the view and all its parents to be visible, so it also proves the tab
            // is on screen.
            assertTrue(home.findViewById(button).isShown());
        }
        assertFalse(home.findViewById(R.id.ll_all_boards).isShown());

        home.findViewById(R.id.ll_iv_10_board_result).performClick();
        Intent boardsIntent = Host.nextStarted(home);
        assertEquals(5, boardsIntent.getIntExtra("intentParentId", 0));
        Activity boards = Host.open(boardsIntent);
        assertEquals(AllBoardsActivity.class, boards.getClass());
        Host.await(() -> Host.findText(boards.getWindow().getDecorView(), "CBSE Class 10 Result"));
        RecyclerView list = Host.list(boards);
        // Rows are matched by title, since a board's place in the list depends on the server's
        // order.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.findText(list.getChildAt(i), "Karnataka SSLC Result")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent resultIntent = Host.nextStarted(boards);
        // 41 is the same id that NetworkUtilTest reads for Karnataka SSLC Result under parent 5.
        assertEquals(41, resultIntent.getIntExtra("board_category_id", 0));
        Activity result = Host.open(resultIntent);
        TextView title = result.findViewById(R.id.tvTitle);
        Host.await(() -> "SSLC results are out".contentEquals(title.getText()));

        result.findViewById(R.id.cvButton1).performClick();
        Activity browser = Host.open(Host.nextStarted(result));
        assertEquals(BrowserActivity.class, browser.getClass());
        // The browser's WebView is the content frame's first child, and it must have loaded the
        // link given for this board.
        WebView page = (WebView) ((android.view.ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8081/result/sslc", shadowOf(page).getLastLoadedUrl());

        // The text half of the class 10 entry differs from its icon: it leads straight to the
        // content page.
        home.findViewById(R.id.ll_tv_10_board_result).performClick();
        Intent tenthIntent = Host.nextStarted(home);
        assertEquals(ContentActivity.class.getName(), tenthIntent.getComponent().getClassName());
        assertEquals(57, tenthIntent.getIntExtra("board_category_id", 0));
        Activity tenth = Host.open(tenthIntent);
        TextView tenthTitle = tenth.findViewById(R.id.tvTitle);
        Host.await(() -> "Class 10 results of all boards".contentEquals(tenthTitle.getText()));
    }

    @Test
    public void resultTimesAndLinksAreReadAsWritten() {
        // A timestamp in year-month-day hour:minute:second form comes back as 12-hour time,
        // followed by the month name, day and year.
        assertEquals("12:30 PM, May 10, 2026", GeneralUtils.getFormatedDateWithTimeFromTimeStamp("2026-05-10 12:30:00"));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // a link with a stray percent sign opens nothing and leaves the app running
        GeneralUtils.openUrl("http://127.0.0.1:8081/result/100%", screen);
        // A null next intent shows that no screen was started.
        assertNull(Host.nextStarted(screen));
        GeneralUtils.openUrl("000webhostapp.com/result", screen);
        // A link with no scheme is still passed on unchanged in the WEB_URL extra.
        assertEquals("000webhostapp.com/result", Host.nextStarted(screen).getStringExtra(AppConstant.WEB_URL));
    }
}
