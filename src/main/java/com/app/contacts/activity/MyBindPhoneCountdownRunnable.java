/*
 * Runs the verification-code countdown one step per second by reposting itself through the
 * activity's handler.
 */
package com.app.contacts.activity;

import com.app.dpw.R;

class MyBindPhoneCountdownRunnable implements Runnable {
    final MyBindPhoneActivity activity;

    MyBindPhoneCountdownRunnable(MyBindPhoneActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void run() {
        // The count is decremented before it is shown: from 60 the first run shows 59. The run
        // that reaches 0 resets the code button instead of posting again.
        activity.countdownSeconds--;
        activity.getVcodeTextView.setText(activity.getString(R.string.reget_tel_code_count, activity.countdownSeconds + ""));

        // 验证码倒计时到头重置验证码显示
        if (activity.countdownSeconds == 0) {
            activity.resetGetVcode();
        } else {
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
