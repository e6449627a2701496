/*
 * Confirm button for recommending a friend: dismisses the dialog, opens a private chat with the
 * chosen user and closes CommunicationCheckFriendActivity.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.utils.NameUtils;

class CheckFriendRecommendListener implements DialogInterface.OnClickListener {
    final CommunicationCheckFriendActivity activity;
    final CommunicationUser user;

    CheckFriendRecommendListener(CommunicationCheckFriendActivity activity, CommunicationUser userInfo) {
        this.activity = activity;
        this.user = userInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The chat gets the chosen user's id and display name, plus the current user's member id,
        // display name and avatar, and is tagged with the recommend-friend extra.
        activity.openPrivateChat(activity, user.getId(), NameUtils.getDisplayName(user.getUserName(), user.getNickname()), activity.userInfo.member_id, NameUtils.getDisplayName(activity.userInfo.name, activity.userInfo.nickname), activity.userInfo.avatar, "extra:recommend_friend");
        activity.finish();
    }
}
