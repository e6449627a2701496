/*
 * Dialog button handler that only dismisses the dialog, leaving CommunicationMomentsActivity and
 * its pending ids unchanged.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class MomentsDismissListener implements DialogInterface.OnClickListener {
    final CommunicationMomentsActivity activity;

    MomentsDismissListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
