/*
 * Callback interface through which a selected Uri is handed to its listener.
 */
package letest.ncertbooks.listener;

import android.net.Uri;

public interface OnUriSelectedListener {
    void onUriSelected(Uri extraInfo);
}
