/*
 * Closes the dialog when clicked and does nothing else; the held activity is not used.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框回调
 */
class WithdrawDismissDialogListener implements DialogInterface.OnClickListener {
    final MyWalletWithdrawActivity activity;

    WithdrawDismissDialogListener(MyWalletWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
