package letest.ncertbooks.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import karnataka.board.textbooks.R;
import letest.ncertbooks.BrowserActivity;
import letest.ncertbooks.Host;
import letest.ncertbooks.utils.NetworkUtilTest;

/**
 * Board results: a board list, a board's result page and its result link.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    @Test
    public void boardListOpensResultPageAndItsLink() throws Exception {
        NetworkUtilTest.loadConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllBoardsActivity.class).putExtra("intentParentId", 4);
        Activity boards = Robolectric.buildActivity(AllBoardsActivity.class, intent).setup().get();
        Host.await(() -> Host.findText(boards.getWindow().getDecorView(), "Karnataka SSLC Result"));

        RecyclerView list = Host.list(boards);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.findText(list.getChildAt(i), "Karnataka SSLC Result")) {
                list.getChildAt(i).performClick();
            }
        }
        Intent resultIntent = Host.nextStarted(boards);
        assertEquals(41, resultIntent.getIntExtra("board_category_id", 0));
        Activity result = Host.open(resultIntent);
        TextView title = result.findViewById(R.id.tvTitle);
        Host.await(() -> "SSLC results are out".contentEquals(title.getText()));

        result.findViewById(R.id.cvButton1).performClick();
        Activity browser = Host.open(Host.nextStarted(result));
        assertEquals(BrowserActivity.class, browser.getClass());
        WebView page = (WebView) ((android.view.ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1:8081/result/sslc", shadowOf(page).getLastLoadedUrl());
    }
}
