/*
 * Dialog button handler on the exclusive detail screen whose sole action is dismissing the dialog,
 * for buttons that only need to close it.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

class DismissOnlyDialogListener implements DialogInterface.OnClickListener {
    final MyPrivateExclusiveDetailActivity activity;

    DismissOnlyDialogListener(MyPrivateExclusiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
