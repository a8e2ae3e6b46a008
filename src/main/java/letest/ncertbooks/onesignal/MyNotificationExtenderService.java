package letest.ncertbooks.onesignal;

import com.onesignal.ay;
import com.onesignal.bp;
import com.onesignal.v;

import letest.ncertbooks.result.utils.SharedPrefUtil;
import letest.ncertbooks.utils.Logger;

import org.json.JSONObject;

public class MyNotificationExtenderService extends v {

    String tag = "MyNotificationExtender";
    @Override
    protected boolean a(ay receivedResult) {
        Logger.e(tag, receivedResult.c.i + "");

        JSONObject data = receivedResult.c.f;
        String sound =  data.optString("sound");
        if (sound.equalsIgnoreCase("0")) {
            Logger.e(tag, "Sound Disable");
            bp.c(false);
        }
        else {
            Logger.e(tag, "Sound Enable");
            bp.c(true);
        }

        v.a_2 overrideSettings = new v.a_2();

        String isShow = data.optString("is_show");
        if (isShow.equalsIgnoreCase("0")) {
            Logger.e(tag, "is_show => " + data.optString("is_show"));
            String boardHost = data.optString("board_host");
            if(!boardHost.equalsIgnoreCase("")) {
                SharedPrefUtil.setString("board_host", data.optString("board_host"));
                Logger.e(tag, "New BOARD_HOSTNAME : " + data.optString("board_host"));
            }
        } else {
            a(overrideSettings);
        }


        return true;
    }
}
