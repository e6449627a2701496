/*
 * Reports the result of clearing a private conversation's history as a toast, either success or
 * failure, on the settings screen it reaches through the click listener that created it.
 */
package com.app.contacts.activity;

import com.app.library.utils.ToastUtils;

import io.rong.imlib.RongIMClient;

class ClearMessagesCallback extends RongIMClient.ResultCallback<Boolean> {

    /**
     * Gives access to the owning settings activity, which is used as the toast context.
     */
    final ClearMessagesClickListener clickListener;

    ClearMessagesCallback(ClearMessagesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(Boolean cleared) {
        showClearResult(cleared);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        ToastUtils.showToast(clickListener.activity, "清空记录失败");
    }

    public void showClearResult(Boolean cleared) {
        ToastUtils.showToast(clickListener.activity, "清空记录成功");
    }
}
