package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * Closes the confirm dialog of the blacklist screen.
 */
class CommunicationBlackListDismissAltListener implements DialogInterface.OnClickListener {
    final CommunicationBlackListActivity activity;

    CommunicationBlackListDismissAltListener(CommunicationBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
