/*
 * Turns a fetched profile into Rong IM user info, puts it into the IM user cache for
 * ConversationActivity and turns on message-attached user info. Unlike CurrentUserInfoCallback, it
 * stores nothing on the activity.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class UserInfoCacheCallback implements UserInfoRequest.UserInfoCallback {

    final ConversationActivity activity;

    UserInfoCacheCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongCloundUser user) {
        if(user != null){
            // The name comes from NameUtils.getDisplayName, and a null portraitUri gives a null
            // Uri. A null user skips both IM calls.
            io.rong.imlib.model.UserInfo info= new UserInfo(user.userId, NameUtils.getDisplayName(user.name, user.nickname), user.portraitUri == null ? null : Uri.parse(user.portraitUri));
            RongIM.getInstance().refreshUserInfoCache(info);
            RongIM.getInstance().setMessageAttachedUserInfo(true);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
