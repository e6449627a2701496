/*
 * Dialog button handler for CommunicationCheckFriendActivity that only dismisses the dialog,
 * leaving the friend list and the activity as they were.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class CheckFriendDismissListener implements DialogInterface.OnClickListener {
    final CommunicationCheckFriendActivity activity;

    CheckFriendDismissListener(CommunicationCheckFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
