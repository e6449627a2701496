/*
 * Stores the three privacy switches returned by the member settings request in ConfigPrefs, then
 * refreshes the activity's switches from those stored values. An error only shows the message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.MemberSettingsRequest;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class NotificationSettingCallback implements MemberSettingsRequest.MemberSettingsCallback {
    final CommunicationSettingActivity activity;

    NotificationSettingCallback(CommunicationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String nearby, String stranger, String talkStranger) {
        // "0" means the option is turned off
        ConfigPrefs.getInstance().setShowNearby(Boolean.valueOf(!nearby.equals("0")));
        ConfigPrefs.getInstance().setShowStranger(Boolean.valueOf(!stranger.equals("0")));
        ConfigPrefs.getInstance().setTalkStranger(Boolean.valueOf(!talkStranger.equals("0")));
        // Preferences are written before showSwitchStates runs.
        this.activity.showSwitchStates();
    }

    @Override
    public void onError(String msg, int code) {
        ToastUtils.show(this.activity, msg);
    }
}
