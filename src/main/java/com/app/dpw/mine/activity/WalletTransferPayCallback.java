/*
 * Handles the transfer result. Success records the amount on the wallet and opens the transfer
 * detail screen with that wallet. A failed password check calls the activity's password error
 * display, and any other error is shown as a toast.
 */
package com.app.dpw.mine.activity;

import android.content.Intent;

import com.app.dpw.mine.wallet.WalletTransferRequest;
import com.app.library.utils.ToastUtils;

class WalletTransferPayCallback implements WalletTransferRequest.WalletTransferCallback {

    final MineWalletTransferActivity activity;

    WalletTransferPayCallback(MineWalletTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // activity.wallet is the object the balance load stored. Setting transfer here carries the
        // amount to the detail screen through the extra.
        activity.wallet.transfer = activity.amount;
        Intent intent = new Intent();
        intent.setClass(activity,MineWalletTransferDetailActivity.class);
        intent.putExtra("extra:wallet_data",activity.wallet);
        activity.startActivity(intent);
    }

    @Override
    public void onError(String errString, int errCode) {
        // This is an exact match on the server's message text; any other wording falls through to
        // the toast.
        if(errString.equals("支付密码验证失败")){
            activity.showPasswordError();
        }else {
            ToastUtils.show(activity,errString);
        }
    }
}
