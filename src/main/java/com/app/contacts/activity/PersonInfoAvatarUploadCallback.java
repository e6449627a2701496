/*
 * Receives the avatar upload result for the personal info screen: success shows a toast and calls
 * the activity's applyStyle(37), and an error only shows the message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.AvatarUpdateRequest.AvatarUpdateCallback;
import com.app.library.utils.ToastUtils;

/**
 * Handles the result of uploading the avatar.
 */
class PersonInfoAvatarUploadCallback implements AvatarUpdateCallback {
    final MyPersonInfoActivity activity;

    PersonInfoAvatarUploadCallback(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "上传头像成功~");
        activity.applyStyle(37);
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
