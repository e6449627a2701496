/*
 * Handles the withdrawal request result. On submission it shows a toast that the application was
 * accepted and closes the screen; on error it shows the message and leaves the screen open.
 */
package com.app.contacts.activity;

import com.app.dpw.api.WithdrawApi;
import com.app.library.utils.ToastUtils;

/**
 * 提交提现请求
 */
class WithdrawSubmitListener implements WithdrawApi.WithdrawCallback {
    final MyWalletWithdrawActivity activity;

    WithdrawSubmitListener(MyWalletWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitted() {
        ToastUtils.show(activity, "提交提现申请成功~");
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
