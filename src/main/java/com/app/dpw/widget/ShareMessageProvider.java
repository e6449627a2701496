package com.app.dpw.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Draws shared items (goods, shops, companies, news) as picture, title and text in a bubble.
 */
@ProviderTag(messageContent = RongShareMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class ShareMessageProvider extends IContainerItemProvider.MessageProvider
{
    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        RongShareMessage message = (RongShareMessage) content;
        ShareViewHolder holder = (ShareViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            holder.layout.setBackgroundResource(R.drawable.de_ic_bubble_right);
        }
        else
        {
            holder.layout.setBackgroundResource(R.drawable.de_ic_bubble_left);
        }
        holder.titleText.setText(message.getTitle());
        holder.contentText.setText(message.getContent());
        ImageLoader.getInstance().displayImage(message.getImageUrl(), holder.image);
    }

    @Override
    public Spannable getContentSummary(MessageContent content)
    {
        return new SpannableString("[分享]" + ((RongShareMessage) content).getTitle());
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ShareViewHolder holder = new ShareViewHolder();
        holder.layout = layout;
        holder.image = new ImageView(context);
        holder.titleText = new TextView(context);
        holder.contentText = new TextView(context);
        layout.addView(holder.image);
        layout.addView(holder.titleText);
        layout.addView(holder.contentText);
        layout.setTag(holder);
        return layout;
    }

    class ShareViewHolder
    {
        View layout;
        ImageView image;
        TextView titleText;
        TextView contentText;
    }
}
