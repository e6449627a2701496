/*
 * Handles the request for a pay-password verification code. On success it stores the returned code
 * as the activity's requestTag and starts its timer. On error it resets the screen state and shows
 * the message as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VcApply;
import com.app.library.utils.ToastUtils;

class FindPayPwdCallback implements VcApply.VcApplyCallback {

    final FindPayPwdActivity activity;

    FindPayPwdCallback(FindPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String code) {
        activity.requestTag = code;
        activity.startTimer();
    }
    @Override
    public void onError(String message, int errorType) {
        activity.resetState();
        ToastUtils.showToast(activity, message);
    }
}
