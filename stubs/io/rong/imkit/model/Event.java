// Stand-in for the RongCloud chat kit's events (io.rong.imkit.model.Event), which is not served:
// posted on RongContext's event bus when a conversation is pinned or its notifications change.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class Event {
    public static class ConversationTopEvent {
        private final Conversation.ConversationType conversationType;
        private final String targetId;
        private final boolean top;

        public ConversationTopEvent(Conversation.ConversationType conversationType, String targetId, boolean top) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.top = top;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public boolean isTop() {
            return top;
        }
    }

    public static class ConversationNotificationEvent {
        private final Conversation.ConversationType conversationType;
        private final String targetId;
        private final Conversation.ConversationNotificationStatus status;

        public ConversationNotificationEvent(Conversation.ConversationType conversationType, String targetId,
                                             Conversation.ConversationNotificationStatus status) {
            this.conversationType = conversationType;
            this.targetId = targetId;
            this.status = status;
        }

        public Conversation.ConversationType getConversationType() {
            return conversationType;
        }

        public String getTargetId() {
            return targetId;
        }

        public Conversation.ConversationNotificationStatus getStatus() {
            return status;
        }
    }
}
