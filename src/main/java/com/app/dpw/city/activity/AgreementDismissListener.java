/*
 * Dialog button listener that closes the dialog and does nothing else, so the registration screen
 * stays as it was.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;

class AgreementDismissListener implements DialogInterface.OnClickListener {

    AgreementDismissListener(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
