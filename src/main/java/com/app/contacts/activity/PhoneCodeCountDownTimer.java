/*
 * Wraps Android's CountDownTimer for the bind-phone screen, passing through the total duration and
 * tick interval in milliseconds, e.g. 60000 and 1000 for a one-minute count in seconds.
 */
package com.app.contacts.activity;

import android.os.CountDownTimer;

class PhoneCodeCountDownTimer extends CountDownTimer {
    final MyBindPhoneNextActivity activity;

    PhoneCodeCountDownTimer(MyBindPhoneNextActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }
}
