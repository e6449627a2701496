/*
 * Timer that overwrites activity.expectedCode with a fixed literal once its duration has elapsed.
 * The per-tick callback does nothing, so only the end of the timer has an effect.
 */
package com.app.contacts.activity;

import android.os.CountDownTimer;

class RegisterCountDownTimer extends CountDownTimer {

    final RegisterActivity activity;

    RegisterCountDownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.expectedCode = "1x1";
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

}
