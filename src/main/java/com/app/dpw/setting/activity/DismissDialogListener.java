/*
 * Handles the cancel button of the business-card dialog: it only closes the dialog and leaves the
 * card untouched.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final SettingBusinessCardActivity activity;

    DismissDialogListener(SettingBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
