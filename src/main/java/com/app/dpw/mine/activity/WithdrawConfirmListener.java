/*
 * Confirm button of the withdrawal dialog. It calls confirmWithdrawal on the activity first, then
 * dismisses the dialog.
 */
package com.app.dpw.mine.activity;

import android.content.DialogInterface;

class WithdrawConfirmListener implements DialogInterface.OnClickListener {

    final MineWalletWithdrawalActivity activity;

    WithdrawConfirmListener(MineWalletWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.confirmWithdrawal();
        dialog.dismiss();
    }
}
