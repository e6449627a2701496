package com.app.dpw.city.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Supplies Rong with user info.
 */
class FastLoginUserInfoProvider implements RongIM.UserInfoProvider {
    final FastLoginLoginCallback parent;

    FastLoginUserInfoProvider(FastLoginLoginCallback parent) {
        this.parent = parent;
    }

    @Override
    public io.rong.imlib.model.UserInfo getUserInfo(String userId) {
        // Every lookup sets the logged-in user built from ConfigPrefs as Rong's current user, and
        // answers with that user only when it is the one asked for.
        Uri avatarUri = Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar);
        io.rong.imlib.model.UserInfo currentUser = new io.rong.imlib.model.UserInfo(
                ConfigPrefs.getInstance().getUserId(),
                NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                        ConfigPrefs.getInstance().getUserInfo().nickname),
                avatarUri);
        RongIM.getInstance().setCurrentUserInfo(currentUser);
        return TextUtils.equals(ConfigPrefs.getInstance().getUserId(), userId) ? currentUser : null;
    }
}
