/*
 * Runs after the phone code is checked. It receives a key, stores it in ConfigPrefs as both the
 * current token code and the token info, and opens SetPwdActivity with the phone, code and key as
 * extras.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.CheckVerificationCode;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class FindPwdKeyCallback implements CheckVerificationCode.CheckVerificationCodeListener {

    final FindPwdActivity activity;

    FindPwdKeyCallback(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String key) {
        Intent intent = new Intent();
        intent.putExtra("extra:mobile",activity.phone);
        intent.putExtra("extra:code", activity.telCode);
        intent.putExtra("extra:key", key);
        ConfigPrefs.getInstance().setCurrentTokenCode(key);
        ConfigPrefs.getInstance().setCurrentTokenInfo(key);
        intent.setClass(activity, SetPwdActivity.class);
        // The find-password screen is not finished here, so pressing back on SetPwdActivity
        // returns to it. A failed check only shows the message as a toast.
        activity.startActivity(intent);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
