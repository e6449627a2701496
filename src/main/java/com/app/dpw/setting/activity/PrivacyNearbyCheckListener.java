/*
 * Maps the nearby checkbox to nearby flag "1" or "0". It sends the flag as the first privacy
 * field, but only after the user has touched the box.
 */
package com.app.dpw.setting.activity;

import android.widget.CompoundButton;

class PrivacyNearbyCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingPrivacyActivity activity;

    PrivacyNearbyCheckListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.nearbyFlag = "1";
        } else {
            activity.nearbyFlag = "0";
        }
        // nearbyChecked comes from PrivacyNearbyTouchListener. Before a touch, changes made from
        // code only update the local flag.
        if (activity.nearbyChecked) {
            activity.privacyUpdater.updateMemPrivacy(activity.nearbyFlag, null, null, null, null);
        }
    }
}
