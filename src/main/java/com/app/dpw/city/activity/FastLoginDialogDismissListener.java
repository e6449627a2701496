/*
 * Dialog button handler that only dismisses the clicked dialog, whichever button was pressed.
 */
package com.app.dpw.city.activity;

import android.content.DialogInterface;

class FastLoginDialogDismissListener implements DialogInterface.OnClickListener {
    final FastLoginActivity activity;

    FastLoginDialogDismissListener(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
