/*
 * Renders RongImageMessage content in a Rong IMKit conversation list and opens the full image when
 * it is tapped. newView inflates the shared video-message layout and caches its child views in a
 * VideoViewHolder tag. bindView then casts the content and fills that holder, choosing a bubble by
 * message direction and loading the image from getImageName through the global ImageLoader.
 * newView also stores the context that onItemClick later uses to start ImagePagerActivity, so a
 * click only works once some view has been created.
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

import com.app.dpw.R;
import com.app.contacts.activity.ImagePagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Registers this provider for RongImageMessage content; rows show the sender portrait and a
 * progress indicator and are not centered.
 */
@ProviderTag(messageContent = RongImageMessage.class, showPortrait = true, showProgress = true, centerInHorizontal = false)
public class ImageMessageProvider extends IContainerItemProvider.MessageProvider
{
    /**
     * Set by every newView call and read by openImage; it is null until the first view is
     * inflated.
     */
    private Context context;

    public Spannable buildSummary(RongImageMessage message)
    {
        return new SpannableString("[图片]");
    }

    public void bindImageView(View view, int position, RongImageMessage message, UIMessage uiMessage)
    {
        // newView attached this holder, so the cast only holds for views that this provider
        // created.
        ImageMessageProvider.VideoViewHolder holder = (ImageMessageProvider.VideoViewHolder)view.getTag();

        // Sent messages take the right-hand bubble and received ones the left.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND)
        {
            holder.layout.setBackgroundResource(R.drawable.rong_video_item_right_bg);
        }
        else
        {
            holder.layout.setBackgroundResource(R.drawable.rong_video_item_left_bg);
        }

        // The play overlay from the shared video layout never shows for plain
        // images.
        holder.playIcon.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(message.getImageName(), holder.videoImage);
    }

    @Override
    public void bindView(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.bindImageView(view, position, (RongImageMessage)content, uiMessage);
    }

    @Override
    public Spannable getContentSummary(MessageContent content)
    {
        // Every image gets the same fixed bracketed label in conversation summaries, whatever the
        // image is.
        return this.buildSummary((RongImageMessage)content);
    }

    public void handleLongClick(View view, int position, RongImageMessage message, UIMessage uiMessage)
    {
    }

    @Override
    public void onItemClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.openImage(view, position, (RongImageMessage)content, uiMessage);
    }

    @Override
    public void onItemLongClick(View view, int position, MessageContent content, UIMessage uiMessage)
    {
        this.handleLongClick(view, position, (RongImageMessage)content, uiMessage);
    }

    public void openImage(View view, int position, RongImageMessage message, UIMessage uiMessage)
    {
        // The pager gets a one-element array with index 0, so it shows only this message's image.
        String[] imageUrls = new String[]{message.getImageName()};
        Intent intent = new Intent(this.context, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", 0);
        this.context.startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group)
    {
        this.context = context;
        // Inflated with a null parent, so no parent layout params are applied at inflate time.
        View view = LayoutInflater.from(context).inflate(R.layout.de_customize_message_video, (ViewGroup)null);
        ImageMessageProvider.VideoViewHolder holder = new ImageMessageProvider.VideoViewHolder();
        holder.layout = view.findViewById(R.id.video_layout);
        holder.videoImage = (ImageView)view.findViewById(R.id.video_iv);
        holder.playIcon = (ImageView)view.findViewById(R.id.play_iv);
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
