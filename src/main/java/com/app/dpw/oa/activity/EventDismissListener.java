/*
 * Closes the dialog it is attached to and does nothing else, leaving the event screen unchanged.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class EventDismissListener implements DialogInterface.OnClickListener {
    final OAEventActivity activity;

    EventDismissListener(OAEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
