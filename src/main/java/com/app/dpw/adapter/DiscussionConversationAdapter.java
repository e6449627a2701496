/*
 * Conversation list adapter that changes only binding. Before the base class binds a discussion
 * conversation, that conversation's unread type is set to REMIND_ONLY; other types pass through
 * unchanged, and newView just delegates.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.SubConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class DiscussionConversationAdapter extends SubConversationListAdapter {

    public DiscussionConversationAdapter(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {

        return super.newView(context, position, group);

    }

    @Override
    protected void bindView(View v, int position, UIConversation data) {

        if (data.getConversationType().equals(Conversation.ConversationType.DISCUSSION))
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_ONLY);

        // The base call comes after the change so that the row it draws already uses the new
        // unread type.
        super.bindView(v, position, data);

    }
}
