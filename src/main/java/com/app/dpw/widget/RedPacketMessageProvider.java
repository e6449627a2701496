/*
 * Shows RongRedPacketMessage content in the chat list and opens a packet's detail when it is
 * tapped. newView inflates the red-packet layout into a RedPacketViewHolder tag and stores the
 * context. bindView sets a left or right bubble, an action label that depends on direction, and
 * the packet's detail text as the title. A tap on a sent packet opens RongMySendRedDetailActivity
 * at once. A tap on a received packet first sends a status update through RedPacketStatus, and its
 * RedPacketDetailListener callback then chooses the screen.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongMySendRedDetailActivity;
import com.app.dpw.api.RedPacketStatus;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = RongRedPacketMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider
{
    /**
     * Package-visible for RedPacketDetailListener; set by newView, so clicks need a view to have
     * been inflated first.
     */
    Context context;
    /**
     * Holds the latest status request; each click on a received packet replaces it.
     */
    private RedPacketStatus redPacketRequest;

    public Spannable buildSummary(RongRedPacketMessage message)
    {
        // The summary is a fixed bracketed prefix followed directly by the detail text, with no
        // separator.
        return new SpannableString("[互啪红包]" + message.getDetail());
    }

    public void bindRedPacketView(View view, int position, RongRedPacketMessage message, UIMessage uiMessage)
    {
        RedPacketMessageProvider.RedPacketViewHolder holder = (RedPacketMessageProvider.RedPacketViewHolder)view.getTag();

        // Sent packets show a right bubble and a label for viewing; received ones show a left
        // bubble and a label for claiming.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            holder.bubbleView.setBackgroundResource(R.drawable.de_ic_bubble_right);
            holder.contentText.setText("查看红包");
        }
        else
        {
            holder.bubbleView.setBackgroundResource(R.drawable.de_ic_bubble_left);
            holder.contentText.setText("领取红包");
        }

        holder.titleText.setText(message.getDetail());
    }

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.bindRedPacketView(view, position, (RongRedPacketMessage)content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent content)
    {
        return this.buildSummary((RongRedPacketMessage)content);
    }

    public void handleLongClick(View view, int position, RongRedPacketMessage message, UIMessage uiMessage)
    {
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.openRedPacket(view, position, (RongRedPacketMessage)content, uiMessage);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.handleLongClick(view, position, (RongRedPacketMessage)content, uiMessage);
    }

    public void openRedPacket(View view, int position, RongRedPacketMessage message, UIMessage uiMessage)
    {
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            // These extras match the ones RedPacketDetailListener sets for the same screen, except
            // for the name and head.
            Intent intent = new Intent(this.context, RongMySendRedDetailActivity.class);
            intent.putExtra("extra:user_id", uiMessage.getSenderUserId());
            intent.putExtra("extra:red_msg", message.getDetail());
            intent.putExtra("extra:red_id", message.getRedid());
            this.context.startActivity(intent);
        }
        else
        {
            this.redPacketRequest = new RedPacketStatus(new RedPacketDetailListener(this, message, uiMessage));
            // Passes the packet id and the detail text; no screen opens unless the callback
            // succeeds.
            this.redPacketRequest.updateRedPacketStatus(message.getRedid(), message.getDetail());
        }
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_red_packet, (ViewGroup)null);
        RedPacketMessageProvider.RedPacketViewHolder holder = new RedPacketMessageProvider.RedPacketViewHolder();
        holder.titleText = (TextView)view.findViewById(R.id.title_tv);
        holder.bubbleView = view.findViewById(R.id.rc_img);
        holder.contentText = (TextView)view.findViewById(R.id.content_tv);
        view.setTag(holder);
        return view;
    }

    class RedPacketViewHolder
    {
        View bubbleView;
        TextView contentText;
        TextView titleText;
    }
}
