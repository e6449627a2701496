/*
 * Holds the password pair from the set-password screen until the request answers; success hands
 * both values to goToLogin, and an error only toasts the server message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PasswordApi;
import com.app.library.utils.ToastUtils;

class SetPwdCallback implements PasswordApi.PasswordCallback {

    final SetPwdActivity activity;
    final String password;
    final String confirmPassword;

    SetPwdCallback(SetPwdActivity activity, String password, String confirmPassword) {
        this.activity = activity;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void onSuccess() {
        activity.goToLogin(password, confirmPassword);
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }

}
