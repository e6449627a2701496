/*
 * Fills GroupSettingActivity's member list from a server response and updates the screen from it.
 * The first user in the response is taken as the group's creator. When that user is the signed-in
 * user, isMember is set and the exit button text changes, so the confirm dialog dissolves the
 * group instead of quitting it.
 */
package com.app.contacts.activity;

import com.app.dpw.R;
import com.app.dpw.api.GroupUserListRequest;
import com.app.dpw.bean.CommunicationUser;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class GroupMembersCallback implements GroupUserListRequest.GroupUserListCallback {
    final GroupSettingActivity activity;

    GroupMembersCallback(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onGroupUserList(List<CommunicationUser> users) {
        // The list is cleared and refilled in place, so the members reference stays the same for
        // any code that already holds it.
        activity.members.clear();
        activity.members.addAll(users);
        //获取群创建者信息
        if (!CollectionUtils.isEmpty(users)) {
            // On an empty or null response the members are cleared, but the title, counts and grid
            // keep their old values.
            activity.groupNotice = users.get(0).getId();
            // Here selectedPosition holds the member count, so 5 users make both labels end in
            // (5).
            activity.selectedPosition = users.size();
            activity.titleBar.setTitle("聊天信息(" + String.valueOf(activity.selectedPosition) + ")");
            activity.allPeopleText.setText("全部群成员(" + String.valueOf(activity.selectedPosition) + ")");
            activity.setupMemberGrid(activity.members);
            activity.findViewById(R.id.rl_release_group).setOnClickListener(activity);
            // This callback only ever sets isMember to true and never clears it.
            if (activity.groupNotice != null && activity.groupNotice.equals(ConfigPrefs.getInstance().getUserId())) {
                activity.isMember = true;
                activity.exitButton.setText("解散群组");
            }
        }
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
