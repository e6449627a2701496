/*
 * Handles the positive button of the delete-card dialog by starting the deletion and then closing
 * the dialog.
 */
package com.app.dpw.setting.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final SettingBusinessCardActivity activity;

    ConfirmDialogListener(SettingBusinessCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // deleteCard is started before dismiss; its result comes back through CardDeleteCallback.
        activity.deleteCard();
        dialog.dismiss();
    }
}
