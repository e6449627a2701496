/*
 * Confirm button for deleting a moment: sends the delete for pendingMomentId, then dismisses the
 * dialog. pendingMomentId must be set before the dialog is shown.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class MomentsConfirmListener implements DialogInterface.OnClickListener {
    final CommunicationMomentsActivity activity;

    MomentsConfirmListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteRequest.removeMoments(activity.pendingMomentId);
        dialog.dismiss();
    }
}
