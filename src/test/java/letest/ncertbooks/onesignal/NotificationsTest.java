/*
 * Exercises the three entry points for push messages: the OneSignal received handler, the
 * OneSignal opened handler and the Firebase messaging service. Each test calls Host.install first
 * and builds the payload objects by hand, putting type, id and cat_id into additionalData. The
 * received test then checks the database, the home badge and the list screen in that order. The
 * opened test follows the started intents from splash to home to the update page, and the Firebase
 * test reads what was posted to the notification manager.
 */
package letest.ncertbooks.onesignal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import karnataka.board.textbooks.R;

import letest.ncertbooks.HomeDashboard;
import letest.ncertbooks.Host;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.SplashActivity;
import letest.ncertbooks.activity.DailyUpdateFullDesActivity;
import letest.ncertbooks.activity.NotificationActivity;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.notification.MyFirebaseMessagingService;

/**
 * A received push message is stored, counted as unread on the toolbar's badge and listed on the notification screen; an
 * opened one leads through the start to its content; a Firebase message posts a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void receivedMessageIsStoredCountedAndListed() throws Exception {
        Host.install();
        // a write that fails partway keeps nothing
        NcertDatabaseHelper repository = MyApplication.getInstance().getRepository();
        // The body inserts a row and then throws. The test only goes on if runInTransaction does
        // not pass the exception on, and the unread count of exactly 1 below shows that the row
        // written inside it was not kept.
        repository.runInTransaction(() -> {
            repository.insertNotification(27035, 3501, "Half written", 0);
            throw new IllegalStateException("failed partway");
        });
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        // The same type 2, id and cat_id appear in the opened test, where id and cat_id travel
        // into the update page's extras.
        notification.payload.additionalData = new JSONObject()
                .put("type", 2).put("id", 3502).put("cat_id", 27035).put("title", "SSLC exam timetable released");
        new NotificationReceivedHandler().notificationReceived(notification);
        // The count is polled rather than read once, so a store that finishes later still passes.
        Host.await(() -> MyApplication.getInstance().getRepository().countUnreadNotifications() == 1);

        HomeDashboard home = Robolectric.buildActivity(HomeDashboard.class).setup().get();
        Host.await(() -> {
            // The badge view may be missing until the count is shown, hence the null guard before
            // comparing its text with 1.
            TextView badge = home.findViewById(R.id.tv_notification_badge_count);
            return badge != null && "1".contentEquals(badge.getText());
        });
        ActivityController<NotificationActivity> listScreen = Robolectric.buildActivity(NotificationActivity.class).setup();
        Host.await(() -> Host.findText(listScreen.get().getWindow().getDecorView(), "SSLC exam timetable released"));
        // a turned screen shows its restored list alone
        listScreen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, Host.fragmentsIn(listScreen.get(), R.id.content));
        // Opening and recreating the list screen leaves the unread count at 1.
        assertEquals(1, MyApplication.getInstance().getRepository().countUnreadNotifications());
    }

    @Test
    public void openedMessageLeadsThroughSplashAndHomeToItsUpdate() throws Exception {
        Host.install();
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.action = new OSNotificationAction();
        result.action.type = OSNotificationAction.ActionType.Opened;
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("type", 2).put("id", 3502).put("cat_id", 27035);
        new NotificationOpenedHandler().notificationOpened(result);

        // The handler is given no activity to start from, so the splash intent is read from the
        // application's started activities.
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity splashScreen = Host.open(splash);
        // Idling five seconds lets any delayed step of the splash screen run before the home
        // intent is looked for.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Activity home = Host.open(Host.nextStarted(splashScreen));
        // Home must in turn start the update page; with 0 as the default, a missing id or cat_id
        // extra fails the check.
        Intent update = Host.nextStarted(home);
        assertEquals(DailyUpdateFullDesActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(3502, update.getIntExtra("id", 0));
        assertEquals(27035, update.getIntExtra("cat_id", 0));
    }

    @Test
    public void firebaseMessageWithBodyPostsNotificationThatOpensHome() throws Exception {
        Host.install();
        Bundle message = new Bundle();
        // The gcm.n keys give the RemoteMessage a notification part, and the posted notification
        // must show its body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "New books added");
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));

        Context app = RuntimeEnvironment.getApplication();
        // The notification is read under id 0, and its title is expected to be the app name.
        Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals(app.getString(R.string.app_name), String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("New books added", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // The PendingIntent's saved intent must target HomeDashboard for a tap to open home.
        assertEquals(HomeDashboard.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
