/*
 * Confirm button for deleting a reply: asks pageLoader to remove targetReply's id, then dismisses
 * the dialog. targetReply must be set before the dialog opens.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class MomentsDeleteListener implements DialogInterface.OnClickListener {
    final CommunicationMomentsActivity activity;

    MomentsDeleteListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.pageLoader.removeMomentsReply(activity.targetReply.id);
        dialog.dismiss();
    }
}
