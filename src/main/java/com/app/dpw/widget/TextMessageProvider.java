package com.app.dpw.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Draws text messages in a bubble on the sender's side; the summary is the text itself.
 */
@ProviderTag(messageContent = TextMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class TextMessageProvider extends IContainerItemProvider.MessageProvider
{
    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        TextView textView = (TextView) view;
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            textView.setBackgroundResource(R.drawable.de_ic_bubble_right);
        }
        else
        {
            textView.setBackgroundResource(R.drawable.de_ic_bubble_left);
        }
        textView.setText(((TextMessage) content).getContent());
    }

    @Override
    public Spannable getContentSummary(MessageContent content)
    {
        return new SpannableString(((TextMessage) content).getContent());
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        return new TextView(context);
    }
}
