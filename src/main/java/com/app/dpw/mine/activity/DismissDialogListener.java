/*
 * Cancel button of the transfer dialog. It only closes the dialog and never touches the activity
 * it holds.
 */
package com.app.dpw.mine.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final MineWalletTransferActivity activity;

    DismissDialogListener(MineWalletTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
