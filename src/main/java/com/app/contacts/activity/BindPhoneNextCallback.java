/*
 * Receives the phone-number change result: success shows a toast and closes the screen, while an
 * error shows the message and leaves the form open for another try.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VcCheck.VcCheckCallback;
import com.app.library.utils.ToastUtils;

/**
 * Handles the result of changing the bound phone number.
 */
class BindPhoneNextCallback implements VcCheckCallback {

    final MyBindPhoneNextActivity activity;

    BindPhoneNextCallback(MyBindPhoneNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "修改手机号完成~");
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
