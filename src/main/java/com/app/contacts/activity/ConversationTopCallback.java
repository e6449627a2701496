/*
 * Reads a conversation from the RongIM client and shows whether it is pinned on the activity's top
 * switch, which is made visible on both success and error.
 */
package com.app.contacts.activity;

import android.view.View;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

class ConversationTopCallback extends RongIMClient.ResultCallback {
    final ComnunicationPersonSettingActivity activity;

    ConversationTopCallback(ComnunicationPersonSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        handleConversation((Conversation) o);
    }

    /**
     * A null conversation reveals the switch but keeps its current checked state.
     */
    public void handleConversation(Conversation conversation) {
        this.activity.topCheck.setVisibility(View.VISIBLE);
        if (conversation != null) {
            this.activity.setTopChecked(conversation.isTop());
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        this.activity.topCheck.setVisibility(View.VISIBLE);
    }
}
