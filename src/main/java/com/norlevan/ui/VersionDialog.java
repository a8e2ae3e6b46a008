/*
 * Shows an in-app update prompt as an AlertDialog filled from a UIModel. newInstance captures the
 * activity, the forced-update flag and the texts. show inflates the layout, binds the texts and
 * button handlers in viewHolder, and builds the dialog. The positive button opens the store page
 * for this app's package.
 */
package com.norlevan.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlevan.AppFeatureResources;
import com.norlevan.utility.UIModel;
import com.norlevan.utility.Utility;

public class VersionDialog {
    /**
     * Assigned only in show; the button listeners read it, and they can only fire after show has
     * created it.
     */
    private Dialog dialog;
    private Activity activity;
    private Boolean restrictToUpdate;
    private UIModel uiData;

    public static VersionDialog newInstance(Activity activity, Boolean restrictToUpdate, UIModel uiData) {
        VersionDialog instance = new VersionDialog();
        instance.activity = activity;
        instance.restrictToUpdate = restrictToUpdate;
        instance.uiData = uiData;
        return instance;
    }

    public void show() {
        // Nothing is shown without an activity, without data, or while the activity lacks window
        // focus, for example when another window covers it.
        if(activity != null && uiData != null && activity.hasWindowFocus()) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, AppFeatureResources.Styles.themeStyle);
            View popupView = LayoutInflater.from(activity).inflate(AppFeatureResources.Layouts.defaultLayout, null);
            popupView = this.viewHolder(popupView);
            dialogBuilder.setView(popupView);
            // A forced update makes back presses and outside taps unable to close the dialog.
            dialogBuilder.setCancelable(!restrictToUpdate);
            dialog = dialogBuilder.create();
            dialog.show();
        }
    }

    private View viewHolder(final View view){
        TextView title = view.findViewById(AppFeatureResources.Ids.dialogTitleId);
        TextView body = view.findViewById(AppFeatureResources.Ids.dialogBodyId);
        Button negativeButton = view.findViewById(AppFeatureResources.Ids.negativeButtonId);
        Button positiveButton = view.findViewById(AppFeatureResources.Ids.positiveButtonId);
        String titleValue = uiData.getTitle();
        // An empty title leaves whatever text the layout already holds.
        if (!titleValue.equals("")) {
            title.setText(titleValue);
        }

        body.setText(uiData.getBody());
        positiveButton.setText(uiData.getPositiveButton());
        negativeButton.setText(uiData.getNegativeButton());

        // Together with the non-cancelable dialog, this leaves the positive button as the only way
        // out.
        if (restrictToUpdate) {
            negativeButton.setVisibility(View.GONE);
        }

        negativeButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                update(activity);
                dialog.dismiss();
            }
        });
        return view;
    }

    private void update(Activity activity) {
        // For package "a.b" the link becomes PLAY_STORE_URL followed by "a.b", the app's details
        // page.
        Uri link = Uri.parse(Utility.PLAY_STORE_URL + activity.getApplicationContext().getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, link));
    }
}
