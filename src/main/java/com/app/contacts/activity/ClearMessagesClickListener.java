/*
 * Dialog button handler that asks the Rong IM client to delete the messages of the private
 * conversation with the activity's targetId.
 */
package com.app.contacts.activity;

import android.content.DialogInterface;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

class ClearMessagesClickListener implements DialogInterface.OnClickListener {

    final ComnunicationPersonSettingActivity activity;

    ClearMessagesClickListener(ComnunicationPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 清空当前会话记录
        RongIM.getInstance().getRongIMClient().clearMessages(Conversation.ConversationType.PRIVATE,activity.targetId, new ClearMessagesCallback(this));
        // The dialog closes right after the request is made, and ClearMessagesCallback reports the
        // outcome later as a toast.
        dialog.dismiss();
    }
}
