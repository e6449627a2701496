/*
 * Dialog button listener that only dismisses its dialog; it serves as the refund dialog's negative
 * button.
 */
package com.app.dpw.city.request;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
