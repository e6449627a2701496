/*
 * Completes a password change. It shows a success toast, stores the new password in ConfigPrefs,
 * and then logs the user out; failures only show the message.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.api.PwdUpdateBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class ChangePasswordCallback implements PwdUpdateBiz.PwdUpdateListener {

    final SettingModifyPasswordActivity activity;

    ChangePasswordCallback(SettingModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ToastUtils.show(activity, "修改密码成功");
        // The password is stored before logout() runs, so the saved value is already current
        // during logout.
        ConfigPrefs.getInstance().setUserPwd(activity.newPassword);
        activity.logout();
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(activity, errorMsg);
    }
}
