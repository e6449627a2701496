/*
 * Handles the reply to a friend request sent from RongAddFriendSayHelloActivity. Success shows a
 * confirmation toast, calls applyStyle(71) and closes the screen, while failure only shows the
 * reason.
 */
package com.app.contacts.activity;

import com.app.dpw.api.FriendApply.FriendApplyCallback;
import com.app.library.utils.ToastUtils;

class RongAddFriendSayHelloCallback implements FriendApplyCallback {

    final RongAddFriendSayHelloActivity activity;

    RongAddFriendSayHelloCallback(RongAddFriendSayHelloActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        ToastUtils.show(activity, "好友申请已发送");
        activity.applyStyle(71);
        activity.finish();
    }

    @Override
    public void onError(String reason, int code) {
        ToastUtils.show(activity, reason);
    }

}
