package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * Closes the confirm dialog of the blacklist screen and takes the long-pressed member off the
 * blacklist.
 */
class CommunicationBlackListDismissAltListener implements DialogInterface.OnClickListener {
    final CommunicationBlackListActivity activity;

    CommunicationBlackListDismissAltListener(CommunicationBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.removeRequest.removeFromBlacklist(activity.longPressedItem.member_id);
    }
}
