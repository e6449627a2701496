/*
 * Fills CommunicationCheckFriendActivity's friend list from a friend-list reply. The activity's
 * users list is replaced with the reply, and the entry whose id equals userId is dropped. The rest
 * is sorted with FriendNameComparator and shown through a new ContactAdapter. Errors only show the
 * message.
 */
package com.app.contacts.activity;

import com.app.dpw.adapter.ContactAdapter;
import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.widget.FriendNameComparator;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

class CheckFriendLoadCallback implements FriendListRequest.FriendListCallback {
    final CommunicationCheckFriendActivity activity;
    final String userId;

    CheckFriendLoadCallback(CommunicationCheckFriendActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onFriendList(List<CommunicationUser> innerBeans) {
        if (!CollectionUtils.isEmpty(activity.users)) {
            activity.users.clear();
        }
        activity.users.addAll(innerBeans);
        Iterator<CommunicationUser> iterator = activity.users.iterator();
        while (iterator.hasNext()) {
            CommunicationUser userInfo = iterator.next();
            // The break is required because the removal goes through the list rather than the
            // iterator, so another next() would throw ConcurrentModificationException. Only the
            // first entry with that id is dropped.
            if (userInfo.getId().equals(userId)) {
                activity.users.remove(userInfo);
                break;
            }
        }
        activity.adapter = new ContactAdapter(activity, innerBeans);
        Collections.sort(activity.users, new FriendNameComparator());
        activity.adapter.setItems(activity.users);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void onError(String message, int type) {
        ToastUtils.show(activity, message);
    }
}
