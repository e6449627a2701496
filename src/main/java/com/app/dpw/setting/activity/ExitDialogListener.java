/*
 * Handles confirming the exit dialog on the card editor by closing the dialog and finishing the
 * activity without saving.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final SettingCreateBusinessCardActivity activity;

    ExitDialogListener(SettingCreateBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is closed before the activity finishes.
        dialog.dismiss();
        activity.finish();
    }
}
