/*
 * Confirm button of the transfer dialog: it starts the transfer on the activity, then dismisses
 * the dialog.
 */
package com.app.dpw.mine.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final MineWalletTransferActivity activity;

    ConfirmDialogListener(MineWalletTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The transfer call runs first, so it is issued while the dialog is still showing.
        activity.doTransfer();
        dialog.dismiss();
    }
}
