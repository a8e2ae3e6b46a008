/*
 * Clears the active network before HomeDashboard starts, switches to the updates tab and waits for
 * the no-connection toast; the list must then be absent or empty.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import karnataka.board.textbooks.R;

/**
 * Without a network the updates list asks for a connection instead of loading.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Test
    public void updatesTabWithoutNetworkAsksForConnection() throws Exception {
        Host.install();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set after install and before the screen is built, so the updates tab finds no active
        // network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.app_navigation_update);
        Host.await(() -> "Check Internet connection to Download Files".equals(ShadowToast.getTextOfLatestToast()));
        // A missing list counts as zero items, so the check holds whether the tab shows no list or
        // an empty one.
        assertEquals(0, Host.list(home) == null ? 0 : Host.list(home).getAdapter().getItemCount());
    }
}
