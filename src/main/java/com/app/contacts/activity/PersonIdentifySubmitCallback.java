/*
 * Receives the identity verification submit result. Success shows a toast, sets RESULT_OK and
 * finishes, so the screen that opened it for a result sees the success. An error shows the message
 * and stays.
 */
package com.app.contacts.activity;

import android.app.Activity;

import com.app.dpw.api.MemberAuth.MemberAuthCallback;
import com.app.library.utils.ToastUtils;

/**
 * Handles the result of submitting the identity verification.
 */
class PersonIdentifySubmitCallback implements MemberAuthCallback {
    final MyPersonIdentifyActivity activity;

    PersonIdentifySubmitCallback(MyPersonIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "提交审核成功~");
        // setResult must come before finish, or the caller does not receive RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
