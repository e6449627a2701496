/*
 * Dialog button handler on the personal info screen that only closes the dialog, so choosing it
 * starts nothing and changes no state.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class CancelIdentifyDialogListener implements DialogInterface.OnClickListener {
    final MyPersonInfoActivity activity;

    CancelIdentifyDialogListener(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
