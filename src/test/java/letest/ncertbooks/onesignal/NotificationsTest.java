package letest.ncertbooks.onesignal;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import letest.ncertbooks.Host;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.activity.NotificationActivity;

/**
 * A received push message is stored, counted as unread and listed on the notification screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void receivedMessageIsStoredCountedAndListed() throws Exception {
        Host.install();
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.additionalData = new JSONObject()
                .put("type", 2).put("id", 3502).put("cat_id", 27035).put("title", "SSLC exam timetable released");
        new NotificationReceivedHandler().notificationReceived(notification);
        Host.await(() -> MyApplication.getInstance().getRepository().countUnreadNotifications() == 1);

        Activity list = Host.open(new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        Host.await(() -> Host.findText(list.getWindow().getDecorView(), "SSLC exam timetable released"));
        assertEquals(1, MyApplication.getInstance().getRepository().countUnreadNotifications());
    }
}
