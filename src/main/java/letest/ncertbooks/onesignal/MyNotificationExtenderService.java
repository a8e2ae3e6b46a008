/*
 * Intercepts each OneSignal notification before it is displayed and applies two flags from its
 * additional data. A "sound" value of "0" turns notification sound off, and any other value,
 * including a missing key, turns it on. An "is_show" value of "0" hides the notification and, when
 * a non-empty "board_host" is sent, stores it in shared preferences. Any other "is_show" value
 * displays the notification with default settings.
 */
package letest.ncertbooks.onesignal;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;
import com.onesignal.OneSignal;

import letest.ncertbooks.result.utils.SharedPrefUtil;
import letest.ncertbooks.utils.Logger;

import org.json.JSONObject;

public class MyNotificationExtenderService extends NotificationExtenderService {

    String tag = "MyNotificationExtender";
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        Logger.e(tag, receivedResult.payload.notificationID + "");

        JSONObject data = receivedResult.payload.additionalData;
        String sound =  data.optString("sound");
        if (sound.equalsIgnoreCase("0")) {
            Logger.e(tag, "Sound Disable");
            OneSignal.enableSound(false);
        }
        else {
            Logger.e(tag, "Sound Enable");
            OneSignal.enableSound(true);
        }

        OverrideSettings overrideSettings = new OverrideSettings();

        String isShow = data.optString("is_show");
        if (isShow.equalsIgnoreCase("0")) {
            Logger.e(tag, "is_show => " + data.optString("is_show"));
            String boardHost = data.optString("board_host");
            if(!boardHost.equalsIgnoreCase("")) {
                SharedPrefUtil.setString("board_host", data.optString("board_host"));
                Logger.e(tag, "New BOARD_HOSTNAME : " + data.optString("board_host"));
            }
        } else {
            displayNotification(overrideSettings);
        }


        // Returning true tells OneSignal not to show its own notification, since display was
        // already decided above.
        return true;
    }
}
