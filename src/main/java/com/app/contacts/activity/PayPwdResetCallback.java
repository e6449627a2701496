/*
 * Reports the pay-password reset result: success shows a toast, applies style 33 to the screen and
 * closes it, while an error only toasts and leaves the screen open.
 */
package com.app.contacts.activity;

import com.app.dpw.api.PayPasswordApi;
import com.app.library.utils.ToastUtils;

class PayPwdResetCallback implements PayPasswordApi.PayPasswordCallback {

    final SetPayPwdActivity activity;

    PayPwdResetCallback(SetPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "支付密码重置成功!");
        activity.applyStyle(33);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
