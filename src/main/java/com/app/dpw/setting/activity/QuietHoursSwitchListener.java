/*
 * Maps the switch on the new message remind screen to quiet hours in the RongIM client. Checked
 * sets a zero-length span from midnight, and unchecked sets a span of nearly a full day. Results
 * go to empty callbacks.
 */
package com.app.dpw.setting.activity;

import android.widget.CompoundButton;

import io.rong.imkit.RongIM;

class QuietHoursSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingNewMessageRemindActivity activity;

    QuietHoursSwitchListener(SettingNewMessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Without a RongIM instance or client nothing is sent, and the switch change only changes
        // the switch.
        if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
            return;
        }
        // Checked requests a span of 0 minutes from 00:00:00. Unchecked requests 23*60+59 = 1439
        // minutes, one minute short of 24 hours.
        if (isChecked) {
            RongIM.getInstance().getRongIMClient().setNotificationQuietHours("00:00:00", 0, new QuietHoursOnCallback(this));
            return;
        }
        // Quiet hours spanning the whole day mute notifications
        RongIM.getInstance().getRongIMClient().setNotificationQuietHours("00:00:00", 23 * 60 + 59, new QuietHoursOffCallback(this));
    }
}
