/*
 * Starts SplashActivity with a launcher intent and idles five seconds of main-looper time, so
 * anything the splash posts within that time runs. It then checks that the next started activity
 * is HomeDashboard. That screen is built from the same intent, and its action-bar title, bottom
 * tab titles and each home row's text are printed. The test asserts more than one tab and at least
 * one row.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;

import karnataka.board.textbooks.R;

/**
 * The start: the manifest's launcher activity, followed to the screen it opens, printed as shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeDashboard() throws Exception {
        Host.install();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = Host.nextStarted(splash);
        assertEquals(HomeDashboard.class.getName(), next.getComponent().getClassName());

        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Title: " + home.getSupportActionBar().getTitle());
        Menu tabs = ((BottomNavigationView) home.findViewById(R.id.navigation)).getMenu();
        List<String> tabTitles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            tabTitles.add(String.valueOf(tabs.getItem(i).getTitle()));
        }
        System.out.println("Bottom tabs: " + tabTitles);
        RecyclerView list = Host.list(home);
        List<String> rows = new ArrayList<>();
        // list is null when no shown RecyclerView exists; the loop then adds nothing and the last
        // assertion fails.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        System.out.println("Home list: " + rows);
        assertTrue(tabTitles.size() > 1);
        assertTrue(!rows.isEmpty());
    }

    /**
     * Joins the text of every TextView under view, depth first, with single spaces and skips empty
     * parts; for example, a row with TextViews "Class 10", "" and "Maths" gives "Class 10 Maths".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    out.append(out.length() > 0 ? " " : "").append(text);
                }
            }
        }
        return out.toString();
    }
}
