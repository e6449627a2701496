/*
 * Interprets the old-password check during a password change. A successful reply is treated as the
 * new password matching the old one, so the change is refused. An error reply lets the change
 * proceed through passwordPresenter.updatePwd.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.setting.account.OldLoginVcRequest;
import com.app.library.utils.ToastUtils;

class PasswordCallback implements OldLoginVcRequest.OldLoginVcCallback {

    final SettingModifyPasswordActivity activity;

    PasswordCallback(SettingModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // On success no update is started; only the refusal toast is shown.
        ToastUtils.show(activity, "新密码不能与旧密码一样");
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        // Every error counts as permission to proceed, whatever its message or code.
        activity.passwordPresenter.updatePwd(activity.newPassword);
    }
}
