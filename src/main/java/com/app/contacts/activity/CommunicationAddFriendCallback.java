package com.app.contacts.activity;

import android.content.Intent;

import com.app.dpw.api.SearchMember;
import com.app.dpw.bean.UserInfo;
import com.app.library.utils.ToastUtils;

/**
 * Opens the found member's page; the search button works again once the reply is in.
 */
class CommunicationAddFriendCallback implements SearchMember.SearchMemberCallback {
    final CommunicationAddFriendActivity activity;

    CommunicationAddFriendCallback(CommunicationAddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UserInfo data) {
        activity.canSubmit = true;
        if (activity.isActive && data != null) {
            activity.isActive = false;
            Intent intent = new Intent(activity, RongStrangerPersonDetailActivity.class);
            intent.putExtra("extra:member_id", data.member_id);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(String message, int statusCode) {
        activity.canSubmit = true;
        ToastUtils.show(activity, message);
    }
}
