package com.app.contacts.activity;

import android.view.animation.Animation;

/**
 * Ends the press animation of the shoot button by starting the recording; the recorder reports
 * its end through MovieRecordListener.
 */
class MovieRecordActivity implements Animation.AnimationListener {

    final RongRecordActivity activity;

    MovieRecordActivity(RongRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.recorder.record(new MovieRecordListener(this));
    }
}
