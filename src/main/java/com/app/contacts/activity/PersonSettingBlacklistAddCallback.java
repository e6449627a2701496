/*
 * Handles the result of adding a person to the blacklist. Success shows a toast, applies style 73
 * and finishes the settings screen; failure shows the error and flips addCheck.
 */
package com.app.contacts.activity;

import com.app.dpw.api.BlacklistAdd;
import com.app.library.utils.ToastUtils;

class PersonSettingBlacklistAddCallback implements BlacklistAdd.BlacklistAddCallback {
    final RongPersonSettingActivity activity;

    PersonSettingBlacklistAddCallback(RongPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data, int code) {
        ToastUtils.show(activity, "成功加入黑名单");

        activity.applyStyle(73);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
        // toggle() flips addCheck's current checked state once.
        activity.addCheck.toggle();
    }
}
