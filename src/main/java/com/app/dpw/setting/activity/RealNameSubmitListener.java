/*
 * Handles the result of the real-name submission. Success shows a pending-review toast, reports
 * RESULT_OK to the caller and closes the screen. Failure shows the message and keeps the screen
 * open.
 */
package com.app.dpw.setting.activity;

import android.app.Activity;

import com.app.dpw.city.request.MemberAuthApi;
import com.app.library.utils.ToastUtils;

class RealNameSubmitListener implements MemberAuthApi.MemberAuthCallback {
    final SettingRealNameActivity activity;

    RealNameSubmitListener(SettingRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthSuccess(String memberId, int code) {
        ToastUtils.show(activity, "提交成功，正在审核...");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onAuthError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
