/*
 * Applies a successful member removal to GroupSettingActivity's list and redraws the grid. Errors
 * only show the server's message.
 */
package com.app.contacts.activity;

import com.app.dpw.api.RemoveGroupMembers;
import com.app.dpw.bean.CommunicationUser;
import com.app.library.utils.ToastUtils;

import java.util.List;

class GroupRemoveMembersCallback implements RemoveGroupMembers.RemoveGroupMembersListener {
    final GroupSettingActivity activity;

    GroupRemoveMembersCallback(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(List<CommunicationUser> removedMembers) {
        ToastUtils.show(activity, "删除成功");
        // removeAll matches entries with equals, so the returned users must compare equal to the
        // entries in members, or nothing is removed.
        activity.members.removeAll(removedMembers);
        activity.memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
