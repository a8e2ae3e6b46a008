/*
 * Checks that choosing a place in the move popup swaps two home categories, both in the saved
 * order and on screen. The order is read from AppPreferences before and after the click, so the
 * stored entries are compared as well as the first row's title.
 */
package letest.ncertbooks.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import karnataka.board.textbooks.R;
import letest.ncertbooks.HomeDashboard;
import letest.ncertbooks.Host;
import letest.ncertbooks.utils.HomeListData;
import letest.ncertbooks.utils.NetworkUtilTest;
import letest.ncertbooks.utils.pref.AppPreferences;

/**
 * Home list order: a row's move icon opens the order popup, and a place chosen there swaps the
 * two categories.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderTest {

    @Test
    public void moveIconSwapsTwoHomeCategories() throws Exception {
        NetworkUtilTest.loadConfig();
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        // Two bound rows are needed for the first one to move to the second place.
        Host.await(() -> Host.list(home) != null && Host.list(home).getChildCount() > 1);
        ArrayList<Integer> before = AppPreferences.getHomeListDataAppPref(home);
        Host.list(home).getChildAt(0).findViewById(R.id.iv_position_move).performClick();
        PopupWindow popup = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView places = popup.getContentView().findViewById(R.id.recycler_view_popup);
        Host.await(() -> places.getChildCount() > 1);
        assertTrue(Host.findText(places.getChildAt(1), "Make it 2st"));
        places.getChildAt(1).performClick();

        ArrayList<Integer> after = AppPreferences.getHomeListDataAppPref(home);
        // Picking place 2 for row 0 swaps indexes 0 and 1: a saved order 4, 7, 2 becomes 7, 4, 2,
        // and the rest stays unchanged.
        assertEquals(before.get(1), after.get(0));
        assertEquals(before.get(0), after.get(1));
        assertEquals(before.subList(2, before.size()), after.subList(2, after.size()));
        ShadowLooper.idleMainLooper();
        // The first row's expected title is looked up in HomeListData by the old second entry.
        String first = HomeListData.getFullHomedata().get(before.get(1)).getTitle();
        assertTrue(Host.findText(Host.list(home).getChildAt(0), first));
        // The popup closes once a place is chosen.
        assertFalse(popup.isShowing());
    }
}
