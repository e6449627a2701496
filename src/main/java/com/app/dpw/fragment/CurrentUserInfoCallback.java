/*
 * Handles a fetched chat user profile. It builds a RongIM UserInfo from it, stores it on the
 * fragment and refreshes RongIM's cache. It then sets RongIM's current user from the profile
 * stored in ConfigPrefs. Errors are shown as a toast.
 */
package com.app.dpw.fragment;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 获取用户融云信息回调
 */
class CurrentUserInfoCallback implements UserInfoRequest.UserInfoCallback {

    final CommunicationFragment fragment;

    CurrentUserInfoCallback(CommunicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(RongCloundUser rongCloundUser) {
        // A null result is ignored, leaving userInfo and both RongIM settings unchanged.
        if (null != rongCloundUser) {
            // NameUtils picks the display name from name and nickname.
            String showName = NameUtils.getDisplayName(rongCloundUser.name,
                    rongCloundUser.nickname);
            // A null portraitUri gives a UserInfo with no portrait instead of parsing null.
            fragment.userInfo = new UserInfo(rongCloundUser.userId, showName,
                    rongCloundUser.portraitUri == null ? null : Uri.parse(rongCloundUser.portraitUri));
            // Unlike UserInfoCacheCallback, this also sets the current RongIM user: the signed-in
            // user's own stored profile, not the fetched one.
            RongIM.getInstance().refreshUserInfoCache(fragment.userInfo);
            // 设置当前用户信息
            RongIM.getInstance().setCurrentUserInfo(
                    new UserInfo(ConfigPrefs.getInstance().getUserId(), NameUtils
                            .getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                                    ConfigPrefs.getInstance().getUserInfo().nickname), Uri
                            .parse(ConfigPrefs.getInstance().getUserInfo().avatar)));
        }
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // Only the message is shown; errorCode is not used.
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
