/*
 * Turns the second settings switch into oaRemindKey, "1" when checked and "0" otherwise, and sends
 * it only once SettingTouchFlagTwoListener has set receiveOaRemind.
 */
package com.app.dpw.city.activity;

import android.widget.CompoundButton;

class SettingSwitchTwoListener implements CompoundButton.OnCheckedChangeListener {

    final CityMessageBoxSettingActivity activity;

    SettingSwitchTwoListener(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.oaRemindKey = "1";
        } else {
            activity.oaRemindKey = "0";
        }
        // A change made without a touch first, such as from code, updates the key but sends no
        // request.
        if (activity.receiveOaRemind) {
            activity.settingRequest.setMessages(null, activity.oaRemindKey, null, null);
        }

    }
}
