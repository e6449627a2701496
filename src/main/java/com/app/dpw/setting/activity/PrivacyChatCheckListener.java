/*
 * Turns a change of the stranger-chat checkbox into friend flag "1" or "0". Once the user has
 * touched that box, it sends the flag as the third privacy field.
 */
package com.app.dpw.setting.activity;

import android.widget.CompoundButton;

class PrivacyChatCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingPrivacyActivity activity;

    PrivacyChatCheckListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag follows the state of chatToServicesStrangerCb itself rather than the isChecked
        // argument.
        if (activity.chatToServicesStrangerCb.isChecked()) {
            activity.friendFlag = "1";
        } else {
            activity.friendFlag = "0";
        }
        // chatChecked is set only by PrivacyChatTouchListener, so changes made from code before
        // any touch are not sent.
        if (activity.chatChecked) {
            activity.privacyUpdater.updateMemPrivacy(null, null, activity.friendFlag, null, null);
        }
    }
}
