/*
 * Handles the request for a verification code. On success it shows the sent notice, starts a
 * countdown on the get-code button, greys the button and shows a toast. On failure it shows the
 * message.
 */
package com.app.dpw.setting.activity;

import android.graphics.Color;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.setting.account.VcApplyRequest;
import com.app.dpw.widget.CountdownTimer;
import com.app.library.utils.ToastUtils;

class SendCodeListener implements VcApplyRequest.VcApplyCallback {
    final SettingPayPasswordActivity activity;

    SendCodeListener(SettingPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.authCodeNoticeTv.setVisibility(View.VISIBLE);
        CountdownTimer countdownTimer = new CountdownTimer(activity.getAuthCodeTv, "已发送", 60, 1);
        // The callback is set before start, so the end of the countdown restores the button and
        // hides the notice.
        countdownTimer.setCallback(new CountdownFinishListener(this));
        countdownTimer.start();
        // The black text and grey background mark the button as waiting. CountdownFinishListener
        // puts back white on blue.
        activity.getAuthCodeTv.setTextColor(Color.BLACK);
        activity.getAuthCodeTv.setBackgroundResource(R.drawable.gray_btn);
        ToastUtils.show(activity, "验证码已发送至手机，请注意查收！");
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
