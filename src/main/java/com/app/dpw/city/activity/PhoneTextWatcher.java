/*
 * Watches the registration phone field. Each edit hides the previous availability hint and cancels
 * any running code countdown. Two seconds after the change it schedules a fresh phone status
 * check.
 */
package com.app.dpw.city.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PhoneTextWatcher implements TextWatcher {

    PhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.phoneAvailableTv.setVisibility(View.INVISIBLE);
        activity.tickIv.setVisibility(View.INVISIBLE);

        //用户修改了手机号但是之前获取的验证码还未倒计时结束，要取消倒计时重新来一次
        if (!activity.codeSendable) {
            activity.resetGetCodeButton();
            activity.tag = "1x1";
            activity.handler.removeCallbacks(activity.countdownRunnable);
        }

        //修改手机号不用等倒计时结束
        activity.codeSendable = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check reads the field when it runs, not when it is posted, so it uses the text as it
        // stands two seconds after this edit.
        new Handler().postDelayed(new PhoneCheckRunnable(this), 2 * 1000);
    }
}
