package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * Closes the confirm dialog of the blacklist screen.
 */
class CommunicationBlackListDismissListener implements DialogInterface.OnClickListener {
    final CommunicationBlackListActivity activity;

    CommunicationBlackListDismissListener(CommunicationBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
