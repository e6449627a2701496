/*
 * Handles the result of the pay password update. Both outcomes show a toast, close this screen and
 * open the account security screen.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.PayPwdUpdateBiz;
import com.app.library.utils.ToastUtils;

class ModifyPasswordResultListener implements PayPwdUpdateBiz.PayPwdUpdateListener {
    final SettingSetPayPasswordActivity activity;

    ModifyPasswordResultListener(SettingSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "修改密码成功");
        // finish only schedules the close, so opening the next screen on the following line still
        // runs.
        activity.finish();
        activity.openActivity(SettingAccountSecurityActivity.class);
    }

    @Override
    public void onError(String message, int code) {
        // The server message and code are not shown. This fixed text is used for every error.
        ToastUtils.show(activity, "新旧密码一致,请重新修改。");
        activity.finish();
        activity.openActivity(SettingAccountSecurityActivity.class);
    }
}
