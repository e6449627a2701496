/*
 * Watches the message input of a conversation. When a group conversation's text ends with "@", it
 * opens NewTextMessageActivity with the conversation type and target id.
 */
package com.app.contacts.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import io.rong.imlib.model.Conversation;

class MentionTextWatcher implements TextWatcher {

    final ConversationActivity activity;

    MentionTextWatcher(ConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The length test keeps substring from failing on empty text. For example, "hi @" triggers
        // the check while "hi" and "@a" do not. Deleting back to a trailing "@", as in going from
        // "hi @a" to "hi @", also triggers it.
        if (activity.conversationType.equals(Conversation.ConversationType.GROUP) && charSequence.length() > 0 && charSequence.toString().substring(charSequence.toString().length() - 1, charSequence.toString().length()).equals("@")) {
            Intent intent = new Intent(activity, NewTextMessageActivity.class);
            intent.putExtra("DEMO_REPLY_CONVERSATIONTYPE", activity.conversationType.toString());
            intent.putExtra("DEMO_REPLY_TARGETID", activity.targetId);
            activity.startActivityForResult(intent, 29);
            // The text typed so far, ending in "@", is saved as replyPrefix, and the result comes
            // back to the activity under request code 29.
            activity.replyPrefix = charSequence.toString();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
