/*
 * Handles the server reply to a verification-code request during registration. On success the
 * returned code is stored as expectedCode and startCountdown is called. On failure the activity's
 * state is reset and the reason is shown.
 */
package com.app.contacts.activity;

import com.app.dpw.api.VerificationCodeApply.VerificationCodeApplyCallback;
import com.app.library.utils.ToastUtils;

class RegisterCodeCallback implements VerificationCodeApplyCallback {

    final RegisterActivity activity;

    RegisterCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String authCode) {
        activity.expectedCode = authCode;
        activity.startCountdown();
    }

    @Override
    public void onError(String reason, int code) {
        activity.resetState();
        ToastUtils.show(activity, reason);
    }

}
