// Stand-in for the RongCloud chat kit's item templates (io.rong.imkit.widget.provider.
// IContainerItemProvider), which is not served: a template makes and fills one row of a chat
// screen. MessageProvider draws one message content class (named by its @ProviderTag) and gives
// its one-line summary for the conversation list; ConversationProvider draws a conversation row.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    void bindView(View view, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {
        @Override
        public final void bindView(View view, int position, UIMessage data) {
            bindView(view, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View view, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K content);

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public void onItemLongClick(View view, int position, K content, UIMessage message) {
        }
    }

    abstract class ConversationProvider<T extends UIConversation> implements IContainerItemProvider<T> {
        public String getTitle(String id) {
            return null;
        }

        public Uri getPortraitUri(String id) {
            return null;
        }
    }
}
