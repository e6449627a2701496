/*
 * Counts down for the given number of milliseconds, ignores the ticks, and then calls
 * finishAfter(0), which removes the activity from the application stack and closes it.
 */
package com.app.library.activity;

import android.os.CountDownTimer;

class FinishTimer extends CountDownTimer{
    final BaseActivity activity;

    FinishTimer(BaseActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.finishAfter(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
