/*
 * Turns a fetched user profile into Rong IM user info for the conversation list screen. It stores
 * the display name and portrait on the activity and refreshes the IM cache with that info. An
 * error shows the server message as a toast and changes nothing on the activity.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Works like ConversationListUserCallback. In addition, the signed-in user's own stored profile
 * becomes the IM current user and message-attached user info is turned on.
 */
class ConversationListCurrentUserCallback implements UserInfoRequest.UserInfoCallback {

    final ConversationListDynamicActivtiy activity;

    ConversationListCurrentUserCallback(ConversationListDynamicActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongCloundUser user) {
        if(user != null){
            // The name is picked by NameUtils.getDisplayName from name and nickname. A null
            // portraitUri becomes a null Uri instead of being passed to Uri.parse. The same
            // UserInfo object is then stored on the activity and put into the cache.
            activity.currentUser = new UserInfo(user.userId, NameUtils.getDisplayName(user.name,user.nickname), user.portraitUri == null ? null : Uri.parse(user.portraitUri));
            activity.userName = NameUtils.getDisplayName(user.name, user.nickname);
            activity.portraitUri = user.portraitUri;
            RongIM.getInstance().refreshUserInfoCache(activity.currentUser);
            //将自己的信息设置为当前用户信息
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(ConfigPrefs.getInstance().getUserId(),
                    NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                            ConfigPrefs.getInstance().getUserInfo().nickname), Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar)));
            // This runs only for a non-null profile. A null user leaves the activity's
            // currentUser, userName and portraitUri unchanged and skips all of the IM calls,
            // including setting the current user.
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
