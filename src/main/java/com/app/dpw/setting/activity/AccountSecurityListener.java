/*
 * Reacts to the check of the current login password. On success it opens the password change
 * screen and closes the password popup. On failure it shows the message and the error notice.
 */
package com.app.dpw.setting.activity;

import android.view.View;

import com.app.dpw.setting.account.OldLoginVcRequest;
import com.app.library.utils.ToastUtils;

class AccountSecurityListener implements OldLoginVcRequest.OldLoginVcCallback {
    final SettingAccountSecurityActivity activity;

    AccountSecurityListener(SettingAccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.openActivity(SettingModifyPasswordActivity.class);
        activity.passwordPopup.dismiss();
        // The field is cleared on both outcomes, so the next attempt starts from an empty input.
        activity.loginPasswordEt.setText("");
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
        activity.errorNoticeTv.setVisibility(View.VISIBLE);
        activity.loginPasswordEt.setText("");
    }
}
