/*
 * Binds message summaries to list rows, reusing views through a holder kept in the tag.
 * message_type picks the picture: type 0 loads the sender's avatar over a default, and types 1 to
 * 3 show fixed icons. Type 4 or any other value shows the service icon. Time, title and body are
 * shown as given. An unread badge appears only for a non-empty count other than the text 0.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.MyMessage;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.ImageLoader;

public class MyMessageAdapter extends BaseListAdapter<MyMessage> {
    /**
     * One loader per adapter, used only for type 0 avatars.
     */
    private ImageLoader imageLoader;

    public MyMessageAdapter(Context context) {
        super(context);
        imageLoader = new ImageLoader(context);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyMessage item = getItem(position);
        MyMessageViewHolder holder;
        if (convertView == null) {
            holder = new MyMessageViewHolder();
            convertView = inflater.inflate(R.layout.my_message_adapter, null);
            holder.picView = (ImageView) convertView.findViewById(R.id.pic_iv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            holder.msgCountView = (TextView) convertView.findViewById(R.id.msg_tv);
            convertView.setTag(holder);
        } else {
            holder = (MyMessageViewHolder) convertView.getTag();
        }
        // Every case sets an image, so a recycled row never keeps the previous message's picture.
        switch (item.message_type) {
        case 0:
            // The default shows until the loader places the avatar over it.
            holder.picView.setImageResource(R.drawable.nearby_dining_default_item_ic);
            imageLoader.display(item.avatar, holder.picView, null, false, true);
            break;
        case 1:
            holder.picView.setImageResource(R.drawable.my_message_order_ic);
            break;
        case 2:
            holder.picView.setImageResource(R.drawable.my_message_activity_ic);
            break;
        case 3:
            holder.picView.setImageResource(R.drawable.my_message_phone_ic);
            break;
        case 4:
        default:
            holder.picView.setImageResource(R.drawable.my_message_service_ic);
            break;
        }
        holder.timeView.setText(item.message_time);
        holder.titleView.setText(item.message_title);
        holder.contentView.setText(item.message_body);
        // The count is compared as text: null, empty or exactly "0" hide the badge, while any
        // other string shows it; for example, "3" shows a badge reading 3, and "00" also shows.
        if (TextUtils.isEmpty(item.msg_count)) {
            holder.msgCountView.setVisibility(View.GONE);
        } else if (item.msg_count.equals("0")) {
            holder.msgCountView.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again because a recycled row may have had its badge hidden by an
            // earlier bind.
            holder.msgCountView.setVisibility(View.VISIBLE);
            holder.msgCountView.setText(item.msg_count);
        }
        return convertView;
    }

    private class MyMessageViewHolder {
        private ImageView picView;
        private TextView timeView;
        private TextView titleView;
        private TextView contentView;
        private TextView msgCountView;
    }
}
