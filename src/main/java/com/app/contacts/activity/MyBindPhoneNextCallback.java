/*
 * The same code-request handling for the next binding step: success starts the timer, while an
 * error stops the countdown and shows the server's message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VcApply;
import com.app.library.utils.ToastUtils;

class MyBindPhoneNextCallback implements VcApply.VcApplyCallback {
    final MyBindPhoneNextActivity activity;

    MyBindPhoneNextCallback(MyBindPhoneNextActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(String msg) {
        activity.startTimer();
    }

    @Override
    public void onError(String error, int code) {
        activity.stopCountdown();
        ToastUtils.show(activity, error);
    }
}
