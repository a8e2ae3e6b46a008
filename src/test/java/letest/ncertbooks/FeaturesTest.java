/*
 * Starts HomeDashboard after Host.install and checks the drawer items, the day/night switch and
 * the top banner slot. Each drawer action is read back through Host.nextStarted as the intent it
 * started. The update item is checked only after isRemoteFetched, when the defaults holding the
 * app's own version are in force. The banner test writes its ad preferences before install, so the
 * slot finds a banner id when the screen starts.
 */
package letest.ncertbooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import karnataka.board.textbooks.R;
import letest.ncertbooks.utils.pref.AppPreferences;

/**
 * The drawer's share, rate-us and more-apps items hand the store's links to the system; the remote
 * config's defaults hold the app's own version, which offers no update; the night switch; a banner
 * slot with an ad that cannot load.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {

    @Test
    public void shareRateUsAndMoreAppsOpenTheStoreAndNoUpdateIsOffered() throws Exception {
        Host.install();
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        Host.await(() -> MyApplication.getInstance().getFeatureManager().isRemoteFetched());
        assertFalse(drawer.findItem(R.id.nav_update).isVisible());

        home.onNavigationItemSelected(drawer.findItem(R.id.nav_share));
        Intent share = Host.nextStarted(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the shared text is checked: it must finish with this package's
        // details?id= link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));

        home.onNavigationItemSelected(drawer.findItem(R.id.nav_rate_us));
        Intent rate = Host.nextStarted(home);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        home.onNavigationItemSelected(drawer.findItem(R.id.nav_more_apps));
        // More apps opens the developer page, with the account_name string as the id.
        assertEquals("market://developer?id=" + home.getString(R.string.account_name), Host.nextStarted(home).getDataString());
    }

    @Test
    public void nightSwitchStoresModeAndTurnsColoursDark() throws Exception {
        Host.install();
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        Switch night = (Switch) drawer.findItem(R.id.nav_day_night).getActionView();
        assertTrue(AppPreferences.isDayMode(home));

        // setChecked runs the switch's listener at once, so the day-mode preference, the AppCompat
        // default night mode and MyApplication.textColor change together: white at night, #292929
        // by day.
        night.setChecked(true);
        assertFalse(AppPreferences.isDayMode(home));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Color.WHITE, MyApplication.textColor);

        night.setChecked(false);
        assertTrue(AppPreferences.isDayMode(home));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Color.parseColor("#292929"), MyApplication.textColor);
    }

    @Test
    public void bannerSlotHoldsTheAdThatFailsAndTheScreenGoesOn() throws Exception {
        // the banner id an earlier ads config fetch stored; no ad network answers here
        RuntimeEnvironment.getApplication().getSharedPreferences("karnataka.board.textbooks.ads.sdk", 0).edit()
                .putString("banner_id", "banner-unit").putBoolean("first_load", true).commit();
        // The preferences are written under the ads file name before install and start, so the
        // slot is built with banner_id already set.
        Host.install();
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        ViewGroup slot = home.findViewById(R.id.adViewtop);
        // The AdView is added even though no ad loads, and the wait that follows shows the home
        // list still fills.
        assertTrue(slot.getChildAt(0) instanceof AdView);
        Host.await(() -> Host.list(home) != null && Host.list(home).getChildCount() > 0);
    }
}
