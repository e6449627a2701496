/*
 * Turns the third settings switch into newsRemindKey, "1" when checked and "0" otherwise, and
 * sends it only once SettingTouchFlagThreeListener has set receiveNewsRemind.
 */
package com.app.dpw.city.activity;

import android.widget.CompoundButton;

class SettingSwitchThreeListener implements CompoundButton.OnCheckedChangeListener {

    final CityMessageBoxSettingActivity activity;

    SettingSwitchThreeListener(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.newsRemindKey = "1";
        } else {
            activity.newsRemindKey = "0";
        }
        // A change made without a touch first, such as from code, updates the key but sends no
        // request.
        if (activity.receiveNewsRemind) {
            activity.settingRequest.setMessages(null, null, activity.newsRemindKey, null);
        }

    }
}
