/*
 * Supplies contacts to the new-message screen. The returned users are stored on the activity and
 * passed to its adapter, and errors show a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.GroupUserListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 获取新建消息的联系人列表
 */
class NewMessageUsersListener implements GroupUserListRequest.GroupUserListCallback {
    final NewTextMessageActivity activity;

    NewMessageUsersListener(NewTextMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupUserList(List<CommunicationUser> users) {
        // An empty result leaves both activity.users and the adapter's items as they were.
        if (!CollectionUtils.isEmpty(users)) {
            activity.users = users;
            activity.adapter.setItems(activity.users);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
