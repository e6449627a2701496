/*
 * Handles the request for a find-password verification code. On success the returned code becomes
 * the activity's requestTag and the timer starts. On error the screen state is reset and the
 * message is shown as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VerificationCodeApply;
import com.app.library.utils.ToastUtils;

class FindPwdCallback implements VerificationCodeApply.VerificationCodeApplyCallback {

    final FindPwdActivity activity;

    FindPwdCallback(FindPwdActivity activity) {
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
