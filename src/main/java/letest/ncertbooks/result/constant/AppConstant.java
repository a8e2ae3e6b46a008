/*
 * Constants that other classes use as intent extra keys, preference keys and notification payload
 * keys, so the sender and the reader must use the same constant to match.
 */
package letest.ncertbooks.result.constant;

public interface AppConstant {

    int BOARD_TYPE_10TH = 1;
    int BOARD_TYPE_12TH = 2;
    int Board10Result = 5;
    int Board12Result = 4;
    String BOARD_TYPE = "boardType";
    String WEB_URL = "webUrl";
    String NO_INTERNET_CONNECTION = "No internet connection. ";
    String DATA = "d";
    String NO_DATA = "No data";
    // Intent key
    String CATEGORY_ID = "category_id";
    String INTENT_PARENT_ID = "intentParentId";

    String BOARD_HOSTNAME = "board_host";
    String APP_HOSTNAME = "app_host";

    interface SharedPref {
        String USER_EMAIL = "userEmail";
        String USER_PHOTO_URL = "photoUrl";
        String USER_UID = "userUid";
        String IS_NIGHT_MODE_ENABLE = "isNightModeEnable";
        String ANNOUNCEMENT_MAX_ID = "announcementMaxId";
        /**
         * The stored key string is "appUser", not the constant's name, so values saved under it
         * are found only through this constant.
         */
        String FCM_TOKEN = "appUser";
        String WEB_VIEW_FONT_SIZE = "webViewFontSize";
        String HOST_JOBS = "host_jobs";
    }
    interface Notification {
        String APP_ID = "app_id";
        String WEB_URL = "web_url";
        String BOARD_CATEGORY_ID = "board_category_id";
    }
}
