/*
 * Handles the result of the avatar upload. On success it shows a toast and writes the returned
 * avatar value into the cached user info in ConfigPrefs. On failure it shows the server message.
 */
package com.app.dpw.setting.activity;

import android.view.Gravity;

import com.app.dpw.api.AvatarBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

class AvatarSaveListener implements AvatarBiz.AvatarListener {
    final SettingPersonalDataActivity activity;

    AvatarSaveListener(SettingPersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvatar(String avatar) {
        ToastUtils.show(activity, "头像设置成功");
        // Updating the shared cached user info lets later reads of it see the new avatar without
        // another request.
        ConfigPrefs.getInstance().getUserInfo().avatar = avatar;
        activity.applyStyle(Gravity.TOP);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
