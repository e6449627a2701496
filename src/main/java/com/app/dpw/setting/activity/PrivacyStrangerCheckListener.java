/*
 * Maps the stranger-detail checkbox to detail flag "1" or "0". It sends the flag as the second
 * privacy field, but only after the user has touched the box.
 */
package com.app.dpw.setting.activity;

import android.widget.CompoundButton;

class PrivacyStrangerCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingPrivacyActivity activity;

    PrivacyStrangerCheckListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.detailFlag = "1";
        } else {
            activity.detailFlag = "0";
        }
        // detailChecked comes from PrivacyStrangerTouchListener. Before a touch, changes made from
        // code only update the local flag.
        if (activity.detailChecked) {
            activity.privacyUpdater.updateMemPrivacy(null, activity.detailFlag, null, null, null);
        }
    }
}
