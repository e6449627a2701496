// Stand-in for the RongCloud chat kit's displayed message (io.rong.imkit.model.UIMessage), which is
// not served: a stored message as a chat screen shows it.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class UIMessage {
    private final Message message;

    public UIMessage(Message message) {
        this.message = message;
    }

    public static UIMessage obtain(Message message) {
        return new UIMessage(message);
    }

    public Message getMessage() {
        return message;
    }

    public Message.MessageDirection getMessageDirection() {
        return message.getMessageDirection();
    }

    public String getSenderUserId() {
        return message.getSenderUserId();
    }

    public String getTargetId() {
        return message.getTargetId();
    }

    public Conversation.ConversationType getConversationType() {
        return message.getConversationType();
    }

    public MessageContent getContent() {
        return message.getContent();
    }

    public int getMessageId() {
        return message.getMessageId();
    }

    public long getSentTime() {
        return message.getSentTime();
    }

    public Message.SentStatus getSentStatus() {
        return message.getSentStatus();
    }
}
