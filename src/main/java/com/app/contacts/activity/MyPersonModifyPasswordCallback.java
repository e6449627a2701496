/*
 * Receives the login-password change result: success shows a toast and finishes the screen, and an
 * error shows the message while the form stays open for correction.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PwdModifyBiz.PwdModifyListener;
import com.app.library.utils.ToastUtils;

/**
 * Handles the result of changing the login password.
 */
class MyPersonModifyPasswordCallback implements PwdModifyListener {
    final MyPersonModifyPasswordActivity activity;

    MyPersonModifyPasswordCallback(MyPersonModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "修改成功~");
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
