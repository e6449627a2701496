/*
 * Closes the dialog when its button is pressed. The reject-refund dialog uses it as its cancel
 * action.
 */
package com.app.dpw.shop.request;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final OrderActionHelper owner;

    CancelDialogListener(OrderActionHelper helper) {
        super();
        owner = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
