/*
 * Shows the loaded friend requests by binding a new ApplyFriendAdapter over the returned list to
 * the activity's list view. A failure only shows the error text as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.adapter.ApplyFriendAdapter;
import com.app.dpw.api.ApplyFriendsList;
import com.app.dpw.bean.ApplyFriend;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 获取新的朋友列表
 */
class NewFriendsLoadListener implements ApplyFriendsList.ApplyFriendsCallback {
    final NewFriendsListActivity activity;

    NewFriendsLoadListener(NewFriendsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ApplyFriend> friends) {
        // Each success sets a new adapter, so earlier rows are replaced rather than merged.
        activity.listView.setAdapter(new ApplyFriendAdapter(activity, friends));
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
