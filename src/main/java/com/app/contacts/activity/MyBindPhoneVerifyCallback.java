/*
 * Handles the result of the code check. On success it opens MyBindPhoneNextActivity and finishes
 * this screen, so back does not return to it. Errors show the message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VcCheck;
import com.app.library.utils.ToastUtils;

class MyBindPhoneVerifyCallback implements VcCheck.VcCheckCallback {
    final MyBindPhoneActivity activity;

    MyBindPhoneVerifyCallback(MyBindPhoneActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess() {
        activity.openActivity(MyBindPhoneNextActivity.class);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
