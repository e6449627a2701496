/*
 * Reacts to a successful member settings request by refreshing the activity's switch states, or
 * shows the server message if the request failed.
 */
package com.app.contacts.activity;

import com.app.dpw.api.MemberSettings;
import com.app.library.utils.ToastUtils;

class SettingCallback implements MemberSettings.MemberSettingsCallback {
    final CommunicationSettingActivity activity;

    SettingCallback(CommunicationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Success carries no data; it is passed on to showSwitchStates.
        this.activity.showSwitchStates();
    }

    @Override
    public void onError(String msg, int code) {
        // A failure leaves the switches as they were.
        ToastUtils.show(this.activity, msg);
    }
}
