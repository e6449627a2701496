/*
 * Turns the fourth settings switch into shopRemindKey, "1" when checked and "0" otherwise, and
 * sends it only once SettingTouchFlagFourListener has set receiveShopRemind.
 */
package com.app.dpw.city.activity;

import android.widget.CompoundButton;

class SettingSwitchFourListener implements CompoundButton.OnCheckedChangeListener {

    final CityMessageBoxSettingActivity activity;

    SettingSwitchFourListener(CityMessageBoxSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.shopRemindKey = "1";
        } else {
            activity.shopRemindKey = "0";
        }
        // A change made without a touch first, such as from code, updates the key but sends no
        // request.
        if (activity.receiveShopRemind) {
            activity.settingRequest.setMessages(null, null, null, activity.shopRemindKey);
        }

    }
}
