/*
 * Connectivity helpers: a check for an active, connected network, an alert dialog with a single OK
 * button, and a centered toast carrying AppConstant.NO_INTERNET_CONNECTION.
 */
package letest.ncertbooks.result.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

import karnataka.board.textbooks.R;
import letest.ncertbooks.result.constant.AppConstant;

public class NetworkUtils {
    private static String TAG = "NetworkUtils";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false both when there is no active network and when one exists but is not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showPopUp(Context context, String msg) {
        // Uses the app's DialogTheme style; OK is set as the negative button with an empty
        // listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context, R.style.DialogTheme)
                .setTitle("Alert")
                .setMessage(msg)
                .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    public static void showToastInternet(Context context) {
        // Unlike GeneralUtils.showToast, this uses the caller's context.
        Toast toast = Toast.makeText(context, AppConstant.NO_INTERNET_CONNECTION, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }



}
