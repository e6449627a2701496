/*
 * Confirm-button handler for the alarm screen: stops whatever onCreate started for the activity's
 * mode, then dismisses the dialog and finishes the activity.
 */
package com.app.dpw.group.alarm;

import android.view.View;

/**
 * 关闭闹钟
 */
class AlarmDismissListener implements View.OnClickListener {
    final OAAlarmActivity activity;

    AlarmDismissListener(OAAlarmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These mode checks mirror onCreate: 2 and 3 ring, 1 and 3 vibrate.
        if (activity.mode == 2 || activity.mode == 3) {
            activity.stopAlarm();
        }
        if (activity.mode == 1 || activity.mode == 3) {
            activity.stopVibration();
        }
        activity.dialog.dismiss();
        activity.finish();
    }
}
