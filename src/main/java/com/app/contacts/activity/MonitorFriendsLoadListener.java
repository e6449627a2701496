/*
 * Loads the monitor friend list into the activity. It replaces the stored friends with the
 * returned users, sorts them with FriendNameComparator, and binds a new ContactAdapter to
 * friendsListView. A failed request only shows the error text as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.adapter.ContactAdapter;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.widget.FriendNameComparator;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * 获取联系人列表
 */
class MonitorFriendsLoadListener implements FriendListRequest.FriendListCallback {
    final MyShopMonitorFriendsActivity activity;

    MonitorFriendsLoadListener(MyShopMonitorFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendList(List<CommunicationUser> users) {
        // Clearing first makes each load replace the earlier friends instead of appending to them;
        // an empty list skips the clear.
        if (!CollectionUtils.isEmpty(activity.friends)) {
            activity.friends.clear();
        }
        activity.friends.addAll(users);
        // The adapter is built from the unsorted users, but setItems below swaps in the sorted
        // friends list before the adapter is attached.
        activity.friendsAdapter = new ContactAdapter(activity, users);
        Collections.sort(activity.friends, new FriendNameComparator());
        activity.friendsAdapter.setItems(activity.friends);
        activity.friendsListView.setAdapter(activity.friendsAdapter);
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
