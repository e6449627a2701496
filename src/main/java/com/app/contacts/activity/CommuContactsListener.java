/*
 * Loads the friend list into CommuAddGroupChatActivity, leaving out friends already in listData,
 * and installs a new ContactAdapter over the result.
 */
package com.app.contacts.activity;

import com.app.dpw.api.FriendListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CommuContactsListener implements FriendListRequest.FriendListCallback{

    final CommuAddGroupChatActivity activity;

    CommuContactsListener(CommuAddGroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFriendList(List<CommunicationUser> friendlist) {
        if(!CollectionUtils.isEmpty(activity.contacts)){
            activity.contacts.clear();
        }
        // friendlist must not be null here; contacts is emptied first, so it holds only the latest
        // response.
        activity.contacts.addAll(friendlist);
        if (!CollectionUtils.isEmpty(activity.listData)) {
            for (CommunicationUser user : activity.listData) {
                for (CommunicationUser person : activity.contacts) {
                    // Users are matched by getId equals, and only the first contact with that id
                    // is removed. The break leaves the for-each over contacts right after the
                    // removal, so its iterator is not advanced over the changed list.
                    if (user.getId().equals(person.getId())) {
                        activity.contacts.remove(person);
                        break;
                    }
                }
            }
        }
        activity.adapter = activity.new ContactAdapter(activity, activity.contacts);
        activity.listView.setAdapter(activity.adapter);
    }

    @Override
    public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }
}
