/*
 * Takes a fetched profile for ConversationActivity and builds Rong IM user info from it. It keeps
 * that info, the derived name and the portrait on the activity and refreshes the IM cache. It then
 * sets the signed-in user's own stored profile from ConfigPrefs as the IM current user.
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

class CurrentUserInfoCallback implements UserInfoRequest.UserInfoCallback {

    final ConversationActivity activity;

    CurrentUserInfoCallback(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(RongCloundUser user) {

        // A null user leaves the activity's userInfo, recommendedNickname and unusedText unchanged
        // and makes no IM call.
        if(user != null){
            // The name is picked by NameUtils.getDisplayName from name and nickname. A null
            // portraitUri gives a null Uri rather than a parse call.
            activity.userInfo = new UserInfo(user.userId, NameUtils.getDisplayName(user.name, user.nickname), user.portraitUri == null ? null : Uri.parse(user.portraitUri));
            activity.recommendedNickname = NameUtils.getDisplayName(user.name, user.nickname);
            activity.unusedText = user.portraitUri;
            RongIM.getInstance().refreshUserInfoCache(activity.userInfo);
            //将自己的信息设置为当前用户信息
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(ConfigPrefs.getInstance().getUserId(),
                    NameUtils.getDisplayName(ConfigPrefs.getInstance().getUserInfo().name,
                            ConfigPrefs.getInstance().getUserInfo().nickname), Uri.parse(ConfigPrefs.getInstance().getUserInfo().avatar)));
        }
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.showToast(activity,message);
    }
}
