// Stand-in for the RongCloud chat kit's displayed conversation (io.rong.imkit.model.UIConversation),
// which is not served: a conversation as the conversation list shows it.
package io.rong.imkit.model;

import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    public enum UnreadRemindType {
        NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING
    }

    private final Conversation conversation;
    private String title;
    private Uri iconUri;
    private CharSequence content;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;

    public UIConversation(Conversation conversation, String title, Uri iconUri, CharSequence content) {
        this.conversation = conversation;
        this.title = title;
        this.iconUri = iconUri;
        this.content = content;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Conversation.ConversationType getConversationType() {
        return conversation.getConversationType();
    }

    public String getConversationTargetId() {
        return conversation.getTargetId();
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }

    public Uri getIconUrl() {
        return iconUri;
    }

    public CharSequence getConversationContent() {
        return content;
    }

    public MessageContent getMessageContent() {
        return conversation.getLatestMessage();
    }

    public int getUnReadMessageCount() {
        return conversation.getUnreadMessageCount();
    }

    public boolean isTop() {
        return conversation.isTop();
    }

    public long getUIConversationTime() {
        return conversation.getSentTime();
    }

    public UnreadRemindType getUnReadType() {
        return unreadType;
    }

    public void setUnreadType(UnreadRemindType unreadType) {
        this.unreadType = unreadType;
    }
}
