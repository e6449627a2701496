/*
 * Handles the registration code check. On success it calls applyStyle(3), reports RESULT_OK to the
 * caller and closes the screen. On failure it only shows the reason, so the user stays on the
 * form.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.VerificationCodeRegCheck.VerificationCodeRegCheckCallback;
import com.app.library.utils.ToastUtils;

class RegisterResultCallback implements VerificationCodeRegCheckCallback {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.applyStyle(3);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(activity, reason);
    }

}
