package com.app.dpw.city.activity;

import android.net.Uri;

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
        // Every lookup answers with the logged-in user built from ConfigPrefs, and also sets that
        // user as Rong's current user.
        Uri avatarUri = Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar);
        io.rong.imlib.model.UserInfo currentUser = new io.rong.imlib.model.UserInfo(
                ConfigPrefs.getInstance().getUserId(),
                NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                        ConfigPrefs.getInstance().getUserInfo().nickname),
                avatarUri);
        RongIM.getInstance().setCurrentUserInfo(currentUser);
        return currentUser;
    }
}
