/*
 * Positive button of a delete confirmation. It asks commentDeleteRequest to remove the reply
 * identified by replyTarget.id, then dismisses the dialog.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class ConfirmDeleteMomentListener implements DialogInterface.OnClickListener {
    final CommunicationOtherMomentsActivity activity;

    ConfirmDeleteMomentListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.commentDeleteRequest.removeMomentsReply(this.activity.replyTarget.id);
        dialog.dismiss();
    }
}
