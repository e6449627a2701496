/*
 * Positive button of a delete confirmation. It passes the activity's deleteMomentId to
 * replyDeleteRequest.removeMoments, then dismisses the dialog.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final CommunicationOtherMomentsActivity activity;

    ConfirmDialogListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.replyDeleteRequest.removeMoments(this.activity.deleteMomentId);
        dialog.dismiss();
    }
}
