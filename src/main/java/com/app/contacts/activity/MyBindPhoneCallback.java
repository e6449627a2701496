/*
 * Callback for requesting a verification code while binding a phone. Success starts the activity's
 * timer; an error stops the countdown and shows the message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VcApply;
import com.app.library.utils.ToastUtils;

class MyBindPhoneCallback implements VcApply.VcApplyCallback {
    final MyBindPhoneActivity activity;

    MyBindPhoneCallback(MyBindPhoneActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(String msg) {
        // 启动计时器
        activity.startTimer();
    }

    @Override
    public void onError(String error, int code) {
        activity.stopCountdown();
        ToastUtils.show(activity, error);
    }
}
