/*
 * Builds Rong IM user info from a fetched profile and keeps its display name and portrait on the
 * conversation list activity. It then refreshes the IM user cache with that info. An error shows
 * the message as a toast.
 */
package com.app.contacts.activity;

import android.net.Uri;

import com.app.dpw.api.UserInfoRequest;
import com.app.dpw.bean.RongCloundUser;
import com.app.dpw.utils.NameUtils;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class ConversationListUserCallback implements UserInfoRequest.UserInfoCallback {

    final ConversationListDynamicActivtiy activity;

    ConversationListUserCallback(ConversationListDynamicActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongCloundUser user) {
        if(user != null){
            // The name comes from NameUtils.getDisplayName over name and nickname, and the
            // portrait is parsed into a Uri only when it is non-null. The one UserInfo object is
            // both stored on the activity and handed to the cache.
            activity.currentUser = new UserInfo(user.userId, NameUtils.getDisplayName(user.name,user.nickname), user.portraitUri == null ? null : Uri.parse(user.portraitUri));
            activity.userName = NameUtils.getDisplayName(user.name, user.nickname);
            activity.portraitUri = user.portraitUri;
            RongIM.getInstance().refreshUserInfoCache(activity.currentUser);
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
