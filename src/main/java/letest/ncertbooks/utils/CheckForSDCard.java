/*
 * Reports whether external storage is mounted by comparing its state with
 * Environment.MEDIA_MOUNTED.
 */
package letest.ncertbooks.utils;

import android.os.Environment;

public class CheckForSDCard {

    public boolean isSDCardPresent() {

        if (Environment.getExternalStorageState().equals(

                Environment.MEDIA_MOUNTED)) {

            return true;

        }

        return false;

    }

}
