/*
 * Handles the final pay password submission. It picks the toast and the follow-up by the screen
 * title, then closes the screen for every title. Errors show the message and keep the screen open.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.PayPwdVcCheck;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class SetPayPasswordResultListener implements PayPwdVcCheck.PayPwdVcCallback {
    final SettingSetPayPasswordActivity activity;

    SetPayPasswordResultListener(SettingSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        if ("设置支付密码".equals(activity.title)) {
            ToastUtils.show(activity, "设置密码成功");
            // Storing "1" records in ConfigPrefs that a pay password now exists.
            ConfigPrefs.getInstance().setHasPassWord("1");
        } else if ("找回支付密码".equals(activity.title)) {
            ToastUtils.show(activity, "重置密码成功");
            activity.openActivity(SettingAccountSecurityActivity.class);
        }
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
