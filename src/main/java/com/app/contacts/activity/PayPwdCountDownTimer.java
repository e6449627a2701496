/*
 * CountDownTimer for the find-pay-password screen. It does nothing on each tick, and when the time
 * runs out it sets the activity's requestTag back to "1x1".
 */
package com.app.contacts.activity;

import android.os.CountDownTimer;

class PayPwdCountDownTimer extends CountDownTimer {

    final FindPayPwdActivity activity;

    PayPwdCountDownTimer(FindPayPwdActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        activity.requestTag = "1x1";
    }
}
