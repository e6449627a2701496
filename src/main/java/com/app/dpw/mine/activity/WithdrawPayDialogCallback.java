/*
 * Reacts to the pay password dialog for a withdrawal. Cancel closes the dialog and shows the
 * failure image. Confirm sends the withdrawal with the password, the activity's amount and
 * withdrawAccount, then closes the dialog.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.R;
import com.app.dpw.shop.widget.DialogBuilder;
import com.app.library.utils.ToastUtils;

class WithdrawPayDialogCallback implements DialogBuilder.PayPasswordListener {

    final MineWalletWithdrawalActivity activity;

    WithdrawPayDialogCallback(MineWalletWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayCancel() {
        activity.confirmDialog.dismiss();
        ToastUtils.showImage(activity, R.drawable.icon_pay_fail);
    }

    @Override
    public void onPayConfirm(String payPassword) {
        // The result arrives later through the request's callback, so the dialog closes before the
        // outcome is known.
        activity.withdrawRequest.requestWithdraw(payPassword,activity.amount,activity.withdrawAccount);
        activity.confirmDialog.dismiss();
    }
}
