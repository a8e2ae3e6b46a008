/*
 * Groups callback interfaces: opening a PDF, a success or failure result, item clicks and slide
 * gestures.
 */
package com.helper.callback;

import android.app.Activity;
import android.view.View;

public interface Response {

    interface Helper {
        void onOpenPdf(Activity activity, int type, String id, String url);
    }

    interface Callback<T> {
        void onSuccess(T response);

        void onFailure(Exception e);
    }

    interface OnClickListener<T> {
        /**
         * Receives the clicked view along with the item it shows.
         */
        void onItemClicked(View view, T item);
    }

    interface SlideListener {
        void onSlideUp();

        void onSlideDown();
    }
}
