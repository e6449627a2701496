/*
 * Handles the answer to a request to leave the group shown in GroupSettingActivity. On success it
 * removes the group's local conversation and messages, closes the group list and conversation
 * screens, reopens the group list and finishes the settings screen. Errors only show the server's
 * text.
 */
package com.app.contacts.activity;

import com.app.dpw.api.GroupQuit;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class GroupQuitCallback implements GroupQuit.GroupQuitCallback {
    final GroupSettingActivity activity;

    GroupQuitCallback(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(String msg) {
        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP, activity.groupId);
        ToastUtils.show(activity, "退出群组成功");
        RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.GROUP, activity.groupId);
        activity.applyStyle(67);
        activity.closeActivity(CommunicationMyGroupActivity.class);
        activity.closeActivity(ConversationActivity.class);
        activity.openActivity(CommunicationMyGroupActivity.class);
        activity.finish();
    }

    @Override
    public void onError(String error, int code) {
        ToastUtils.show(activity, error);
    }
}
