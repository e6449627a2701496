/*
 * Confirm handler for a settings dialog: it calls getClient on the activity's updateRequest and
 * then dismisses the dialog it was given.
 */
package com.app.dpw.city.activity;

import android.app.Dialog;
import android.view.View;

class SettingDialogOkListener implements View.OnClickListener {

    final CityMessageBoxSettingActivity activity;
    final Dialog dialog;


    SettingDialogOkListener(CityMessageBoxSettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Called before dismiss, so the request is issued while the dialog is still showing.
        activity.updateRequest.getClient();
        dialog.dismiss();
    }

}
