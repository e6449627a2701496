package com.app.contacts.activity;

import com.app.library.utils.ToastUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Callback for forwarding the shown album picture to a friend: the outcome is told in a toast.
 */
class PictureSendImageCallback extends RongIMClient.SendImageMessageCallback {
    final RongPictureActivity activity;

    PictureSendImageCallback(RongPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAttached(Message message) {

    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode code) {
        ToastUtils.show(activity, "发送失败");
    }

    @Override
    public void onSuccess(Message message) {
        ToastUtils.show(activity, "发送成功");
    }

    @Override
    public void onProgress(Message message, int progress) {

    }
}
