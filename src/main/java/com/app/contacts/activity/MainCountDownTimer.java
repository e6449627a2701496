/*
 * Countdown for MainActivity that ignores ticks. When the time runs out it clears exitHintShown,
 * so the flag stays set only for the timer's duration.
 */
package com.app.contacts.activity;

import android.os.CountDownTimer;

class MainCountDownTimer extends CountDownTimer {
    final MainActivity activity;

    MainCountDownTimer(MainActivity pActivity, long millisInFuture, long step) {
        super(millisInFuture, step);
        activity = pActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.exitHintShown = false;
    }
}
