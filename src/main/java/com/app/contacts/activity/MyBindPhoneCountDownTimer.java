/*
 * Countdown timer bound to MyBindPhoneActivity. Its tick and finish handlers are both empty, so
 * running it changes nothing on screen.
 */
package com.app.contacts.activity;

import android.os.CountDownTimer;

class MyBindPhoneCountDownTimer extends CountDownTimer {
    final MyBindPhoneActivity activity;

    MyBindPhoneCountDownTimer(MyBindPhoneActivity pActivity, long millisInFuture, long step) {
        super(millisInFuture, step);
        activity = pActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
