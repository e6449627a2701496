/*
 * Closes a dialog on button press; the ship-now dialog uses it as its cancel action.
 */
package com.app.dpw.shop.request;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
