package com.app.dpw.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Draws a conversation-list row: portrait, title, summary of the latest message, time and unread
 * count (hidden at zero or when the conversation does not remind).
 */
public class ConversationTemplateProvider extends IContainerItemProvider.ConversationProvider<UIConversation>
{
    @Override
    public View newView(Context context, ViewGroup group)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.rong_item_conversation, group, false);
        ConversationViewHolder holder = new ConversationViewHolder();
        holder.headImage = (ImageView) view.findViewById(R.id.head_iv);
        holder.titleText = (TextView) view.findViewById(R.id.title_tv);
        holder.contentText = (TextView) view.findViewById(R.id.content_tv);
        holder.timeText = (TextView) view.findViewById(R.id.time_tv);
        holder.unreadText = (TextView) view.findViewById(R.id.unread_tv);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, UIConversation data)
    {
        ConversationViewHolder holder = (ConversationViewHolder) view.getTag();
        holder.titleText.setText(data.getUIConversationTitle());
        holder.contentText.setText(data.getConversationContent());
        holder.timeText.setText(DateFormat.format("MM-dd HH:mm", data.getUIConversationTime()));
        holder.headImage.setImageResource(R.drawable.com_default_head_ic);
        if (data.getIconUrl() != null)
        {
            ImageLoader.getInstance().displayImage(data.getIconUrl().toString(), holder.headImage);
        }
        if (data.getUnReadMessageCount() > 0 && data.getUnReadType() != UIConversation.UnreadRemindType.NO_REMIND)
        {
            holder.unreadText.setVisibility(View.VISIBLE);
            holder.unreadText.setText(data.getUnReadMessageCount() < 100 ? String.valueOf(data.getUnReadMessageCount()) : "···");
        }
        else
        {
            holder.unreadText.setVisibility(View.GONE);
        }
    }

    class ConversationViewHolder
    {
        ImageView headImage;
        TextView titleText;
        TextView contentText;
        TextView timeText;
        TextView unreadText;
    }
}
