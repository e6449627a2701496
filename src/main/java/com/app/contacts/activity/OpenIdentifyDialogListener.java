/*
 * Dialog button handler on the personal info screen. It opens MyPersonIdentifyActivity through
 * openActivityForResult with 97 and then dismisses the dialog. PersonIdentifySubmitCallback sets
 * RESULT_OK on that screen when submission succeeds.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * Opens the identity verification screen for a result.
 */
class OpenIdentifyDialogListener implements DialogInterface.OnClickListener {
    final MyPersonInfoActivity activity;

    OpenIdentifyDialogListener(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openActivityForResult(MyPersonIdentifyActivity.class, 97);
        dialog.dismiss();
    }
}
