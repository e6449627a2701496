/*
 * Applies the privacy settings loaded from the server. It stores the bean, shows it, derives the
 * string flags the check listeners use, and then saves the settings. Errors only show a toast.
 */
package com.app.dpw.setting.activity;

import com.app.dpw.setting.account.PrivacyDetailRequest;
import com.app.dpw.setting.bean.PrivacyBean;
import com.app.library.utils.ToastUtils;

class PrivacyLoadListener implements PrivacyDetailRequest.PrivacyDetailCallback {
    final SettingPrivacyActivity activity;

    PrivacyLoadListener(SettingPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PrivacyBean privacyBean) {
        // A null result leaves the earlier flags and display unchanged.
        if (privacyBean != null) {
            activity.privacy = privacyBean;
            activity.showPrivacy();
            // Appending "" turns each value into its string form, for example 1 becomes "1", which
            // matches the flags the check listeners write.
            activity.nearbyFlag = activity.privacy.nearby + "";
            activity.detailFlag = activity.privacy.meminfo_to_stranger + "";
            activity.chatFlag = activity.privacy.receive_msg_from_stranger + "";
            activity.phoneFlag = activity.privacy.is_friend_phone + "";
            // chatFlag and friendFlag are both taken from receive_msg_from_stranger.
            activity.friendFlag = activity.privacy.receive_msg_from_stranger + "";
            activity.saveSettings();
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
