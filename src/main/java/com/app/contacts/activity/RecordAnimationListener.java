/*
 * Decides, when the recording animation ends, whether the clip is long enough to keep: a recorder
 * time count above 1 sends message 1 to the activity's handler, and anything else deletes the
 * recorded file, frees the recorder and warns the user.
 */
package com.app.contacts.activity;

import android.view.animation.Animation;
import android.widget.Toast;

class RecordAnimationListener implements Animation.AnimationListener {

    final RongRecordActivity activity;

    RecordAnimationListener(RongRecordActivity activity) {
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
        // A count of exactly 1 still takes the too-short branch, because the test is strictly
        // greater than 1.
        if (activity.recorder.getTimeCount() > 1)
            activity.handler.sendEmptyMessage(1);// 发送消息
        else {
            if (activity.recorder.getmRecordFile() != null)
                activity.recorder.getmRecordFile().delete();
            activity.recorder.release();
            Toast.makeText(activity, "视频录制时间太短", Toast.LENGTH_SHORT).show();
        }
    }
}
