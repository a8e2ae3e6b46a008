package com.norlevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.android.material.navigation.NavigationView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import karnataka.board.textbooks.R;
import letest.ncertbooks.Host;
import letest.ncertbooks.HomeDashboard;
import letest.ncertbooks.MyApplication;

/**
 * A remote version newer than the app's offers the update: the version dialog and the drawer's
 * update item, which opens the app's store page. The remote value is the one a previous fetch left activated on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = VersionUpdateTest.FetchedBefore.class)
public class VersionUpdateTest {

    /** The app as it starts on a device where a fetch has activated a newer version. */
    public static class FetchedBefore extends MyApplication {
        @Override
        public void onCreate() {
            String feature = "{\"rating\":{\"ui\":{\"title\":\"t\",\"body\":\"b\",\"positive_button\":\"p\",\"negative_button\":\"n\"},"
                    + "\"logic\":{\"sessionFirstInstallTime\":48,\"sessionRepeatTime\":72,\"sessionDifferenceTime\":24,"
                    + "\"ratingShowOnlyOnce\":true,\"rating_api\":true,\"negativeButtonPressedAndNotShowRating\":false}},"
                    + "\"app_update\":{\"ui\":{\"title\":\"New version\",\"body\":\"Please update\",\"positive_button\":\"Update\",\"negative_button\":\"Later\"},"
                    + "\"logic\":{\"minimum_version\":0,\"latest_version_code\":90000017,\"notification_type\":\"dialog\"}}}";
            String activated = "{\"configs_key\":{\"" + getPackageName().replace('.', '_') + "_appsfeature\":" + JSONObject.quote(feature)
                    + "},\"fetch_time_key\":0,\"abt_experiments_key\":[]}";
            try (FileOutputStream out = openFileOutput("frc_" + getString(R.string.google_app_id) + "_firebase_activate.json", MODE_PRIVATE)) {
                out.write(activated.getBytes("UTF-8"));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void newerRemoteVersionShowsDialogAndUpdateItem() throws Exception {
        Host.install();
        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().windowFocusChanged(true).get();
        Host.await(() -> MyApplication.getInstance().getFeatureManager().isRemoteFetched());
        // with no network here the start's fetch fails at once, before the screen has the window's
        // focus that the dialog waits for: the next fetch finds the screen shown
        MyApplication.getInstance().getFeatureManager().fetchRemoteConfig();
        Host.await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.findText(dialog.getWindow().getDecorView(), "Please update"));
        NavigationView nav = home.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.nav_update).isVisible());
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_update));
        assertEquals("market://details?id=" + home.getPackageName(), Host.nextStarted(home).getDataString());
    }
}
