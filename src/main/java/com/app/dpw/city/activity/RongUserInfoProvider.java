/*
 * Registered with RongIM by LoginResultListener after a successful login; each lookup that matches
 * the stored user id also resets RongIM's current user info to the same record.
 */
package com.app.dpw.city.activity;

import android.net.Uri;

import com.app.dpw.session.ConfigPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Answers RongIM lookups of the logged-in user with the stored nickname and avatar.
 */
class RongUserInfoProvider implements RongIM.UserInfoProvider {
    RongUserInfoProvider(LoginResultListener loginListener) {
        this.loginListener = loginListener;
    }

    final LoginResultListener loginListener;

    @Override
    public UserInfo getUserInfo(String userId) {
        // A null id, or one that differs from ConfigPrefs' user id, returns null, so this provider
        // supplies no profile for any other user.
        if (userId == null || !userId.equals(ConfigPrefs.getInstance().getUserId())) {
            return null;
        }
        Uri uri = Uri
                .parse(ConfigPrefs.getInstance().getUserInfo().avatar);


        UserInfo info = new UserInfo(ConfigPrefs.getInstance().getUserId(), ConfigPrefs.getInstance()
                .getUserInfo().nickname, uri);
        RongIM.getInstance().setCurrentUserInfo(info);
        return info;
    }
}
