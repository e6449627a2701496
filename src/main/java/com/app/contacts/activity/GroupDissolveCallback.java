/*
 * Handles the answer to a request to dissolve the group shown in GroupSettingActivity. On success
 * it deletes the group's local conversation and messages, closes the group list and conversation
 * screens, opens the group list again and finishes the settings screen. On failure it only shows
 * the error text.
 */
package com.app.contacts.activity;

import com.app.dpw.api.DismissGroup;
import com.app.library.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class GroupDissolveCallback implements DismissGroup.DismissGroupListener {
    final GroupSettingActivity activity;

    GroupDissolveCallback(GroupSettingActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onSuccess(String msg) {
        ToastUtils.show(activity, "解散群成功");
        // Both calls use activity.groupId, so it must still hold the dissolved group's id when
        // this answer arrives.
        RongIM.getInstance().getRongIMClient().removeConversation(Conversation.ConversationType.GROUP, activity.groupId);
        RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.GROUP, activity.groupId);
        activity.applyStyle(56);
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
