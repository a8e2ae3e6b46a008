/*
 * Handles OneSignal notifications as they arrive. When the additional data has type 2 and a
 * non-zero "id", it saves the category id, id, title and sub-category id as a notification row in
 * the app database; other payloads are only logged.
 */
package letest.ncertbooks.onesignal;

import com.helper.task.TaskRunner;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import java.util.concurrent.Callable;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.utils.Logger;

import org.json.JSONObject;

public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

  @Override
  public void notificationReceived(OSNotification notification) {
    JSONObject data = notification.payload.additionalData;

    Logger.e("OneSignalExample", "data: " + data);
    if (data != null) {
      if (data.optInt("type") == 2 && data.optInt("id", 0) != 0) {
        // The insert runs on TaskRunner's background executor, wrapped in a transaction, which
        // keeps the database work off the thread that delivers this callback.
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
          @Override
          public Void call() throws Exception {
            final NcertDatabaseHelper databaseHelper = MyApplication.getInstance().getRepository();
            databaseHelper.runInTransaction(new Callable<Void>() {
              @Override
              public Void call() throws Exception {
                databaseHelper.insertNotification(data.optInt("cat_id", 0), data.optInt("id", 0), data.optString("title", ""), data.optInt("sub_cat_id", 0));
                return null;
              }
            });
            return null;
          }
        });
      }
    }
  }
}
