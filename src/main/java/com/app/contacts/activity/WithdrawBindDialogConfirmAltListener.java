/*
 * Dialog button handler that opens MyWalletBindActivity so a withdrawal account can be added, then
 * dismisses the dialog.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

/**
 * 跳转添加账户对话框回调
 */
class WithdrawBindDialogConfirmAltListener implements DialogInterface.OnClickListener {
    final MyWalletWithdrawActivity activity;

    WithdrawBindDialogConfirmAltListener(MyWalletWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openActivity(MyWalletBindActivity.class);
        dialog.dismiss();
    }
}
