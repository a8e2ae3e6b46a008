/*
 * Runs when the user opens a OneSignal notification. It builds an intent for SplashActivity from
 * the application context, copies fields from the notification's additional data into extras
 * chosen by its "type" value, and starts the activity. Type 1 carries a class and chapter as a
 * BookItem, type 5 carries MCQ navigation fields, and any other type with an "id" key carries
 * category and item ids. Board, app and URL keys are copied whenever they are present.
 */
package letest.ncertbooks.onesignal;

import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.SplashActivity;
import letest.ncertbooks.model.BookItem;
import letest.ncertbooks.utils.Logger;

import org.json.JSONObject;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

  private String tag = "notificationOpened";

  @Override
  public void notificationOpened(OSNotificationOpenResult result) {
    OSNotificationAction.ActionType actionType = result.action.type;
    JSONObject data = result.notification.payload.additionalData;

    Intent intent = new Intent(MyApplication.getInstance(), SplashActivity.class);

    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    // setFlags replaces everything set before it, so the intent is launched with only NEW_TASK and
    // CLEAR_TASK. NEW_TASK is needed because startActivity is called on the application context,
    // not on an activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TASK);
    if (data != null) {
      // optInt yields 0 when "type" is missing, so such payloads skip the first two branches.
      int type = data.optInt("type");
      if (type == 1) {
        intent.putExtra("type", type);
        intent.putExtra("cat_id", data.optInt("class_id", 0));
        intent.putExtra("title", data.optString("class_title", ""));
        intent.putExtra("from_notification", true);
        BookItem bookItem = new BookItem();
        bookItem.setTitle(data.optString("chapter_title", ""));
        bookItem.setBookId(data.optInt("chapter_id"));
        // The subject id travels in the BookItem's progress field.
        bookItem.setProgress(data.optInt("subject_id"));
        intent.putExtra("notification", bookItem);

      } else if (type == 5) {
        intent.putExtra("type", type);
        intent.putExtra("mcq_type", data.optInt("mcq_type", -1));
        intent.putExtra("position", data.optInt("position", -1));
        intent.putExtra("sub_cat_id", data.optInt("sub_cat_id", -1));
        intent.putExtra("title", data.optString("title", ""));
        intent.putExtra("from_notification", true);

      } else if (data.optString("id", null) != null) {
        intent.putExtra("type", type);
        intent.putExtra("cat_id", data.optInt("cat_id", 0));
        intent.putExtra("id", data.optInt("id", 0));
        intent.putExtra("title", data.optString("title", ""));
        intent.putExtra("sub_cat_id", data.optInt("sub_cat_id", 0));
      }

      // Covers a non-zero type that matched no branch above, such as type 3 without an "id" key,
      // so the splash screen still receives it.
      if (type != 0)
        intent.putExtra("type", type);

      if(data.optString("board_category_id", null)!=null) {
        intent.putExtra("board_category_id", data.optString("board_category_id", null));
        Logger.e(tag, "BOARD_ID : " + data.optString("board_category_id", null));
      }

      if(data.optString("app_id", null)!=null) {
        intent.putExtra("app_id", data.optString("app_id", null));
        Logger.e(tag, "APP_ID : " + data.optString("app_id", null));
      }

      if(data.optString("web_url", null)!=null) {
        intent.putExtra("web_url", data.optString("web_url", null));
        Logger.e(tag, "WEB_URL : " + data.optString("web_url", null));
      }

      if(data.optString("web_outer_url", null)!=null) {
        intent.putExtra("web_outer_url", data.optString("web_outer_url", null));
        Logger.e(tag, "WEB_URL : " + data.optString("web_outer_url", null));
      }
    }
    MyApplication.getInstance().startActivity(intent);

    if (actionType == OSNotificationAction.ActionType.ActionTaken)
      Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
  }
}
