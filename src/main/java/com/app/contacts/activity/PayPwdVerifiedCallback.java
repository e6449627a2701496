/*
 * Runs once the pay-password verification code is accepted. It opens SetPayPwdActivity with the
 * code as extra:code and finishes this screen, so pressing back skips it. A rejected code only
 * shows the message as a toast.
 */
package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.VcCheck;
import com.app.library.utils.ToastUtils;

class PayPwdVerifiedCallback implements VcCheck.VcCheckCallback {

    final FindPayPwdActivity activity;

    PayPwdVerifiedCallback(FindPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {       // 进入设置支付密码页面
        Intent intent = new Intent();
        intent.putExtra("extra:code", activity.telCode);
        intent.setClass(activity, SetPayPwdActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(String message, int errorType) {
        ToastUtils.showToast(activity, message);
    }
}
