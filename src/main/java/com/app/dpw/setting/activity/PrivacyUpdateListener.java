/*
 * Handles the result of a single privacy update. Success shows a toast and saves the settings on
 * the activity. Failure shows the server message.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.setting.account.MemPrivacyRequest;
import com.app.library.utils.ToastUtils;

class PrivacyUpdateListener implements MemPrivacyRequest.MemPrivacyCallback {
    final SettingPrivacyActivity activity;

    PrivacyUpdateListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "修改成功");
        // Saving only after success keeps the saved settings in step with what the server
        // accepted.
        activity.saveSettings();
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
