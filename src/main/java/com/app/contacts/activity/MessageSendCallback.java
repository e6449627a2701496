/*
 * Reports the result of sending a message: a success toast when it is sent, or the error text when
 * sending fails.
 */
package com.app.contacts.activity;

import com.app.dpw.api.StoreMessageApi;
import com.app.dpw.bean.Message;
import com.app.library.utils.ToastUtils;

class MessageSendCallback implements StoreMessageApi.StoreMessageCallback {
    final MessageLeaveActivity activity;

    MessageSendCallback(MessageLeaveActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onMessageSent(Message pM) {
        ToastUtils.show(activity, "发送成功");
    }

    @Override
    public void onMessageSendError(String pError, int pCode) {
        ToastUtils.show(activity, pError);
    }
}
