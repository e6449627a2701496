package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.contacts.activity.RongVedioPlayActivity;
import com.app.dpw.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Draws video messages as their thumbnail with a play icon; a tap plays the video.
 */
@ProviderTag(messageContent = RongVideoMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class VideoMessageProvider extends IContainerItemProvider.MessageProvider
{
    private Context context;

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        VideoViewHolder holder = (VideoViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            holder.layout.setBackgroundResource(R.drawable.rong_video_item_right_bg);
        }
        else
        {
            holder.layout.setBackgroundResource(R.drawable.rong_video_item_left_bg);
        }
        holder.playIcon.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(((RongVideoMessage) content).getThumbUrl(), holder.videoImage);
    }

    @Override
    public Spannable getContentSummary(MessageContent content)
    {
        return new SpannableString("[视频]");
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        RongVideoMessage message = (RongVideoMessage) content;
        Intent intent = new Intent(this.context, RongVedioPlayActivity.class);
        intent.putExtra("path", message.getVideoUrl());
        intent.putExtra("extra:thumbnail", message.getThumbUrl());
        this.context.startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_video, (ViewGroup) null);
        VideoViewHolder holder = new VideoViewHolder();
        holder.layout = view.findViewById(R.id.video_layout);
        holder.videoImage = (ImageView) view.findViewById(R.id.video_iv);
        holder.playIcon = (ImageView) view.findViewById(R.id.play_iv);
        view.setTag(holder);
        return view;
    }

    class VideoViewHolder
    {
        View layout;
        ImageView playIcon;
        ImageView videoImage;
    }
}
