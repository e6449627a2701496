/*
 * Turns the first settings switch into orderRemindKey, "1" when checked and "0" otherwise, and
 * sends it only once SettingTouchFlagOneListener has set receiveOrderRemind.
 */
package com.app.dpw.city.activity;

import android.widget.CompoundButton;

class SettingSwitchOneListener implements CompoundButton.OnCheckedChangeListener {

    final CityMessageBoxSettingActivity activity;

    SettingSwitchOneListener(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.orderRemindKey = "1";
        } else {
            activity.orderRemindKey = "0";
        }
        // A change made without a touch first, such as from code, updates the key but sends no
        // request.
        if (activity.receiveOrderRemind) {
            activity.settingRequest.setMessages(activity.orderRemindKey, null, null, null);
        }

    }
}
