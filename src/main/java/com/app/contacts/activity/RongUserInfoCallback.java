/*
 * Applies a fetched user profile to the conversation list screen and the chat SDK: the display
 * name and portrait are kept on the activity, written into the user info cache, set as the current
 * user, and messages are set to carry attached user info. A null user changes nothing.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 获得用户资料
 */

class RongUserInfoCallback implements UserInfoRequest.UserInfoCallback {

    final SubConversationListActivity activity;

    RongUserInfoCallback(SubConversationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongCloundUser user) {
        if (user != null) {
            String nickname = NameUtils.getDisplayName(user.name, user.nickname);
            activity.userNickname = nickname;
            activity.userPortraitUri = user.portraitUri;
            // A null portraitUri is passed on as a null Uri rather than parsed, in both the cache
            // entry and the current user.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(user.userId, nickname,
                    user.portraitUri == null ? null : Uri.parse(user.portraitUri)));
            //设置当前用户信息
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.userId, nickname,
                    user.portraitUri == null ? null : Uri.parse(user.portraitUri)));
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    @Override
    public void onError(String msg, int errno) {
        ToastUtils.show(activity, msg);
    }
}
