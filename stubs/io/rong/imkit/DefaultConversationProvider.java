// Part of the stand-in for the RongCloud chat kit (not served): the conversation row used when the
// app registers no conversation template: title, summary of the latest message and unread count.
package io.rong.imkit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

class DefaultConversationProvider extends IContainerItemProvider.ConversationProvider<UIConversation> {
    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        return row;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        LinearLayout row = (LinearLayout) view;
        ((TextView) row.getChildAt(0)).setText(data.getUIConversationTitle());
        ((TextView) row.getChildAt(1)).setText(data.getConversationContent());
        TextView unread = (TextView) row.getChildAt(2);
        unread.setText(String.valueOf(data.getUnReadMessageCount()));
        unread.setVisibility(data.getUnReadMessageCount() > 0
                && data.getUnReadType() != UIConversation.UnreadRemindType.NO_REMIND ? View.VISIBLE : View.GONE);
    }
}
