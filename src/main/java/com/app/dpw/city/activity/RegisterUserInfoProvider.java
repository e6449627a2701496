/*
 * Answers RongIM lookups only for the logged-in user id from ConfigPrefs, building the profile
 * from the stored nickname and avatar; a null or different id gets null. Each answered lookup also
 * sets RongIM's current user info.
 */
package com.app.dpw.city.activity;

import android.net.Uri;

import com.app.dpw.session.ConfigPrefs;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class RegisterUserInfoProvider implements RongIM.UserInfoProvider {
    RegisterUserInfoProvider(RegisterResultListener registerListener) {
        this.registerListener = registerListener;
    }

    final RegisterResultListener registerListener;

    @Override
    public UserInfo getUserInfo(String userId) {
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
