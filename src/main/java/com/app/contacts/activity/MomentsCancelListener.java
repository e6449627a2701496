/*
 * Dialog button handler for CommunicationMomentsActivity that only dismisses the dialog, without
 * changing any moments state.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class MomentsCancelListener implements DialogInterface.OnClickListener {
    final CommunicationMomentsActivity activity;

    MomentsCancelListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
