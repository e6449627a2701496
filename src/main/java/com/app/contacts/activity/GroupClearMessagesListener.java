/*
 * Dialog button handler that asks the Rong IM client to clear the messages of the group
 * conversation for the activity's groupId and then dismisses the dialog. No callback is passed, so
 * the result is never shown.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class GroupClearMessagesListener implements DialogInterface.OnClickListener {

    final GroupSettingActivity activity;

    GroupClearMessagesListener(GroupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.GROUP, activity.groupId);
        dialog.dismiss();
    }
}
