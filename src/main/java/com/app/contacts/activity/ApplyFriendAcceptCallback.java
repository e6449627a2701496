/*
 * Handles the result of accepting a friend request. Success shows a confirmation toast and opens
 * CommunicationContactsActivity; failure shows the server's error text.
 */
package com.app.contacts.activity;

import com.app.dpw.api.AcceptFriend;
import com.app.library.utils.ToastUtils;

class ApplyFriendAcceptCallback implements AcceptFriend.AcceptFriendListener {
    final RongApplyFriendPersonDetailActivity activity;

    ApplyFriendAcceptCallback(RongApplyFriendPersonDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "已接受好友申请");
        // The detail screen is not finished here, so it stays on the back stack under the contacts
        // screen.
        activity.openActivity(CommunicationContactsActivity.class);
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
