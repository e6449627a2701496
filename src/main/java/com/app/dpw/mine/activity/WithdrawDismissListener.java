/*
 * Cancel button of the withdrawal dialog. It closes the dialog and never uses the activity
 * reference it holds.
 */
package com.app.dpw.mine.activity;

import android.content.DialogInterface;

class WithdrawDismissListener implements DialogInterface.OnClickListener {

    final MineWalletWithdrawalActivity activity;

    WithdrawDismissListener(MineWalletWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
