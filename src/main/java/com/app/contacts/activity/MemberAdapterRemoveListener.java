/*
 * Click handler for one member cell. In edit mode it asks to remove that member from the group;
 * otherwise it opens a private chat with them.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

class MemberAdapterRemoveListener implements View.OnClickListener {
    final GroupSettingActivity.MemberAdapter adapter;
    final String userId;
    final CommunicationUser user;

    MemberAdapterRemoveListener(GroupSettingActivity.MemberAdapter pAdapter, String pUserId, CommunicationUser pUser) {
        adapter = pAdapter;
        userId = pUserId;
        user = pUser;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isEditMode) {
            // The signed-in user cannot remove themselves. The check compares the stored userId,
            // not user.getId().
            if (ConfigPrefs.getInstance().getUserId().equals(userId)) {
                ToastUtils.show(adapter.activity, "不能删除自己");
            } else {
                // The single user is wrapped in a list because removeGroupMembers takes a list.
                List<CommunicationUser> d = new ArrayList<>();
                d.add(user);
                adapter.activity.groupInfoLoader.removeGroupMembers(adapter.activity.groupId, d);
            }
        } else {
            // The chat opens only when RongIM returns an instance, and it uses the user's id and
            // name.
            if (RongIM.getInstance() != null) {
                RongIM.getInstance().startPrivateChat(adapter.activity, user.getId(), user.getUserName());
            }
        }
    }
}
