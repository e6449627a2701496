/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving the activity's state
 * as it was.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final CommunicationOtherMomentsActivity activity;

    DismissDialogListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
