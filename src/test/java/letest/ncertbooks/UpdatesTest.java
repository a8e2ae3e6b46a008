/*
 * Drives the home screen under Robolectric through the drawer, the updates tab and the bookmark
 * screen, then opens an info page on its own. The first test reuses one home activity throughout
 * and reads each started intent off it in turn, so every step depends on the step before it having
 * started exactly the expected screen.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import karnataka.board.textbooks.R;
import letest.ncertbooks.activity.DailyUpdateFullDesActivity;
import letest.ncertbooks.activity.NcertNewsUpdatesActivity;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.NetworkUtilTest;

/**
 * The drawer's privacy policy opens in the browser screen; the updates tab lists the stand-in
 * server's updates, an update opens its full page, and a bookmarked one shows under Article Bookmarks;
 * an info page fetches its description and keeps it in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

    @Test
    public void updatesTabListsUpdatesAndOneOpensItsPage() throws Exception {
        // Config is loaded first so the screens built below can reach the local content server.
        NetworkUtilTest.loadConfig();
        ActivityController<HomeDashboard> homeScreen = Robolectric.buildActivity(HomeDashboard.class).setup();
        HomeDashboard home = homeScreen.get();
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.privacy_policy));
        Activity browser = Host.open(Host.nextStarted(home));
        assertEquals(BrowserActivity.class, browser.getClass());
        // The WebView is taken as the first child of the content frame, so the browser screen must
        // set it as its root view.
        WebView policy = (WebView) ((android.view.ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(AppConstant.PRIVACY_POLICY_URL, shadowOf(policy).getLastLoadedUrl());

        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.app_navigation_update);
        // The list fills after a server reply, so the check waits for the title before the rows
        // are walked.
        Host.await(() -> Host.findText(home.getWindow().getDecorView(), "SSLC exam timetable released"));

        RecyclerView list = Host.list(home);
        // Rows are matched by title, not position, and only rows bound at this moment are children
        // of the RecyclerView.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.findText(list.getChildAt(i), "SSLC exam timetable released")) {
                list.getChildAt(i).findViewById(R.id.cardview1).performClick();
            }
        }
        // The bookmark click must start nothing, since the next started intent read below has to
        // be the full page from the first click.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.findText(list.getChildAt(i), "SSLC exam timetable released")) {
                list.getChildAt(i).findViewById(R.id.iv_update_bookmark).performClick();
            }
        }
        Intent page = Host.nextStarted(home);
        assertEquals(DailyUpdateFullDesActivity.class.getName(), page.getComponent().getClassName());
        Activity full = Host.open(page);
        CollapsingToolbarLayout bar = full.findViewById(R.id.collapsing_toolbar);
        // The title is set once the update has loaded; String.valueOf keeps a null title from
        // throwing.
        Host.await(() -> "SSLC exam timetable released".contentEquals(String.valueOf(bar.getTitle())));

        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_bookmark));
        ActivityController<NcertNewsUpdatesActivity> bookmarkScreen =
                Robolectric.buildActivity(NcertNewsUpdatesActivity.class, Host.nextStarted(home)).setup();
        Activity bookmarks = bookmarkScreen.get();
        Host.await(() -> Host.findText(bookmarks.getWindow().getDecorView(), "SSLC exam timetable released"));
        // The absent title shows that the screen lists only bookmarked updates, not every update.
        assertFalse(Host.findText(bookmarks.getWindow().getDecorView(), "New Kannada textbooks for Class 6"));
        // a turned screen shows its restored list alone
        bookmarkScreen.recreate();
        ShadowLooper.idleMainLooper();
        // Exactly one fragment shows that the restored list was not joined by a freshly added one.
        assertEquals(1, Host.fragmentsIn(bookmarkScreen.get(), R.id.content));

        // the turned home keeps no pages of the updates tab that it left
        homeScreen.recreate();
        ShadowLooper.idleMainLooper();
        // Zero pager fragments after recreate means the pages of the updates tab were dropped, not
        // restored.
        assertEquals(0, Host.fragmentsIn(homeScreen.get(), R.id.viewpager));
    }

    @Test
    public void infoPageFetchesItsDescriptionAndKeepsIt() throws Exception {
        NetworkUtilTest.loadConfig();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImportantInfoDesActivity.class)
                .putExtra("title", "Scholarship dates").putExtra("id", 3601);
        Activity info = Host.open(open);
        WebView page = info.findViewById(R.id.tv_full_des);
        // The description is loaded as HTML with a base URL, so the wait is for such a load to
        // have happened.
        Host.await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Applications close on 31 January.</p>"));
        // The repository must hold the exact HTML that was shown, under the id the intent carried.
        assertEquals("<p>Applications close on 31 January.</p>",
                MyApplication.getInstance().getRepository().getImportantInfoDescription(3601));
    }
}
