/*
 * Shows RongNameCardMessage content in the conversation list and opens a person's detail when a
 * card is tapped. newView inflates the card layout, caches its views in a NameCardViewHolder and
 * builds the rounded-avatar image options. bindView fills in the name, the avatar and a bubble
 * chosen by direction. On a tap, cards the user sent open the friend detail directly. Received
 * cards first query the friend relation through FriendRelation, and its NameCardClickListener
 * callback picks the friend or stranger screen. The context and image options are only set by
 * newView, so binding and clicking rely on it having run.
 */
package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.contacts.activity.RongPersonDetailActivity;
import com.app.dpw.api.FriendRelation;
import com.app.dpw.session.ConfigPrefs;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = RongNameCardMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class NameCardMessageProvider extends IContainerItemProvider.MessageProvider
{
    /**
     * Package-visible so that NameCardClickListener can start activities with it; replaced by
     * every newView call.
     */
    Context context;
    /**
     * Built in newView; bindNameCardView passes it to the image loader.
     */
    private DisplayImageOptions imageOptions;
    private FriendRelation personRequest;

    public Spannable buildSummary(RongNameCardMessage message)
    {
        SpannableString summary;

        // The summary prefix depends on whether the card's sender id equals the logged-in user id,
        // and a null sender id counts as received. In both cases the card's detail text is
        // appended.
        if (message.getSendId() != null && message.getSendId().equals(ConfigPrefs.getInstance().getUserId()))
        {
            summary = new SpannableString("你推荐了" + message.getDetail());
        }
        else
        {
            summary = new SpannableString("向你推荐了" + message.getDetail());
        }

        return summary;
    }

    public void bindNameCardView(View view, int position, RongNameCardMessage message, UIMessage uiMessage)
    {
        NameCardMessageProvider.NameCardViewHolder holder = (NameCardMessageProvider.NameCardViewHolder)view.getTag();

        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            holder.layout.setBackgroundResource(R.drawable.rong_name_card_right_bg);
        }
        else
        {
            holder.layout.setBackgroundResource(R.drawable.rong_name_card_left_bg);
        }

        holder.nameText.setText(message.getPersonName());

        // With these options the default head drawable shows while loading, on failure and for an
        // empty URL.
        ImageLoader.getInstance().displayImage(message.getHead(), holder.headImage, imageOptions);
    }

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.bindNameCardView(view, position, (RongNameCardMessage)content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent content)
    {
        return this.buildSummary((RongNameCardMessage)content);
    }

    public void handleLongClick(View view, int position, RongNameCardMessage message, UIMessage uiMessage)
    {
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.openPersonDetail(view, position, (RongNameCardMessage)content, uiMessage);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.handleLongClick(view, position, (RongNameCardMessage)content, uiMessage);
    }

    public void openPersonDetail(View view, int position, RongNameCardMessage message, UIMessage uiMessage)
    {
        // Sent cards open the friend detail screen without a relation query.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            Intent intent = new Intent(this.context, RongPersonDetailActivity.class);
            intent.putExtra("extra:member_id", message.getPersonId());
            this.context.startActivity(intent);
        }
        else
        {
            // Each click on a received card replaces the stored request; the result arrives later
            // in NameCardClickListener.
            this.personRequest = new FriendRelation(new NameCardClickListener(this, message));
            this.personRequest.queryFriendRelation(message.getPersonId());
        }
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_name_card, (ViewGroup)null);
        NameCardMessageProvider.NameCardViewHolder holder = new NameCardMessageProvider.NameCardViewHolder();
        holder.nameText = (TextView)view.findViewById(R.id.name_tv);
        holder.headImage = (ImageView)view.findViewById(R.id.head_iv);
        holder.layout = view.findViewById(R.id.rc_layout);
        view.setTag(holder);
        // Gives avatars rounded corners with a radius of 10 pixels; rebuilt on every newView call.
        this.imageOptions = (new DisplayImageOptions.Builder()).showImageOnLoading(R.drawable.com_default_head_ic).showImageOnFail(R.drawable.com_default_head_ic).showImageForEmptyUri(R.drawable.com_default_head_ic).displayer(new RoundedBitmapDisplayer(10)).build();
        return view;
    }

    class NameCardViewHolder
    {
        ImageView headImage;
        View layout;
        TextView nameText;
    }
}
