package com.app.dpw.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.activity.CityCompanyDetailActivity;
import com.app.dpw.city.activity.CityNewsArticleDetailActivity;
import com.app.dpw.city.activity.CityNewsDeskDetailActivity;
import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.MyShopsBean;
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
        // A tap opens the shared item the way its own list opens it, by the share type.
        RongShareMessage message = (RongShareMessage) content;
        Context context = view.getContext();
        Intent intent;
        switch (message.getShareType())
        {
            case "0":
                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("extra:goods_id", message.getShareId());
                break;
            case "1":
                StoreInfo store = new StoreInfo();
                store.store_id = message.getShareId();
                store.store_name = message.getTitle();
                store.logo = message.getImageUrl();
                intent = new Intent(context, CityShopDetailActivity.class);
                intent.putExtra("extra:shop_type", 1);
                intent.putExtra("extra:shop_item", store);
                break;
            case "2":
            case "3":
                MyShopsBean company = new MyShopsBean();
                company.store_id = message.getShareId();
                company.name = message.getTitle();
                company.logo = message.getImageUrl();
                intent = new Intent(context, CityCompanyDetailActivity.class);
                intent.putExtra("extra:shop_item", company);
                if ("3".equals(message.getShareType()))
                {
                    intent.putExtra("extra:jump_to_home_shop_type", 3);
                }
                break;
            case "4":
                intent = new Intent(context, CityNewsDeskDetailActivity.class);
                intent.putExtra("extra:news_id", message.getShareId());
                break;
            case "5":
                intent = new Intent(context, CityNewsArticleDetailActivity.class);
                intent.putExtra("extra:article_id", message.getShareId());
                break;
            default:
                return;
        }
        context.startActivity(intent);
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
