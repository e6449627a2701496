/*
 * Dialog button handler on the exclusive detail screen that only dismisses the dialog, so choosing
 * it sends no request and changes no state.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class CancelReleaseDialogListener implements DialogInterface.OnClickListener {
    final MyPrivateExclusiveDetailActivity activity;

    CancelReleaseDialogListener(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
