/*
 * Maps the friend-phone checkbox to phone flag "1" when checked and "0" otherwise. Once the box
 * has been touched, it sends the flag as the fourth privacy field.
 */
package com.app.dpw.setting.activity;

import android.widget.CompoundButton;

class PrivacyFriendPhoneCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingPrivacyActivity activity;

    PrivacyFriendPhoneCheckListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.phoneFlag = "1";
        } else {
            activity.phoneFlag = "0";
        }
        // Before a touch the flag is still updated locally, but nothing is sent, so values set
        // from code stay local.
        if (activity.phoneChecked) {
            activity.privacyUpdater.updateMemPrivacy(null, null, null, activity.phoneFlag, null);
        }
    }
}
