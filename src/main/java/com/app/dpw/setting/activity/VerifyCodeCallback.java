/*
 * Starts the resend countdown once a verification code has been sent. The button is greyed while a
 * CountdownTimer counts down, and CountdownFinishCallback restores it when the count ends. Errors
 * only show the message.
 */
package com.app.dpw.setting.activity;

import android.graphics.Color;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.setting.account.VcApplyRequest;
import com.app.dpw.widget.CountdownTimer;
import com.app.library.utils.ToastUtils;

class VerifyCodeCallback implements VcApplyRequest.VcApplyCallback {

    final SettingModifyBindPhoneActivity activity;

    VerifyCodeCallback(SettingModifyBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "验证码已发送至手机，请注意查收！");
        activity.authCodeNotice.setVisibility(View.VISIBLE);
        // The timer is built with 60 and 1 and shows the "已发送" label on getAuthCodeButton while
        // running.
        CountdownTimer countdownTimer = new CountdownTimer(activity.getAuthCodeButton, "已发送", 60, 1);
        // The finish callback is attached before start(), so the end of the countdown is always
        // delivered.
        countdownTimer.setCallback(new CountdownFinishCallback(this));
        countdownTimer.start();
        // The colours are set after start(), so the button is black on gray while counting.
        // CountdownFinishCallback later switches it back to white on blue.
        activity.getAuthCodeButton.setTextColor(Color.BLACK);
        activity.getAuthCodeButton.setBackgroundResource(R.drawable.gray_btn);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(activity, errorMsg);
    }
}
