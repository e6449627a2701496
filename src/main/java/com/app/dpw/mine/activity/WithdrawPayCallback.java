/*
 * Handles the withdrawal result. Success stores the amount in the wallet's withdraw field and
 * opens the withdrawal detail screen with that wallet. A wrong-password message calls the
 * activity's pay password error display, and other errors are shown as toasts.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;

import com.app.dpw.mine.wallet.WalletWithdrawRequest;
import com.app.library.utils.ToastUtils;

class WithdrawPayCallback implements WalletWithdrawRequest.WalletWithdrawCallback{

    final MineWalletWithdrawalActivity activity;

    WithdrawPayCallback(MineWalletWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.wallet.withdraw = activity.amount;
        Intent intent = new Intent();
        intent.setClass(activity, MineWalletWithdrawalDetailActivity.class);
        intent.putExtra("extra:wallet_data",activity.wallet);
        activity.startActivity(intent);
    }

    @Override
    public void onError(String errString, int errCode) {
        // This is an exact match on the server text, and it differs from the message the transfer
        // callback checks.
        if(errString.equals("支付密码错误")){
            activity.showPayPasswordError();
        }else {
            ToastUtils.show(activity,errString);
        }
    }
}
