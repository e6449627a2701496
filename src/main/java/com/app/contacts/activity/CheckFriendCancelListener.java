/*
 * Dialog button handler for CommunicationCheckFriendActivity that only dismisses the dialog.
 * Nothing is chosen or sent, and the activity stays open.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class CheckFriendCancelListener implements DialogInterface.OnClickListener {
    final CommunicationCheckFriendActivity activity;

    CheckFriendCancelListener(CommunicationCheckFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
