/*
 * Lists notices with a rounded picture, title, date and content text, and reuses rows through a
 * holder stored in each row's tag. The picture, title and content are set on each bind from the
 * current bean; the date is set only when the bean carries a time string.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.dpw.utils.RoundRectImageView;
import com.app.library.adapter.BaseListAdapter;

/**
 * 通知公告列表适配器
 */
public class EventsListAdapter extends BaseListAdapter<OAEventsListBean> {

    public EventsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EventViewHolder holder;
        if (convertView == null) {
            holder = new EventViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_events, null);
            // This cast requires the layout's item_image view to be a RoundRectImageView.
            holder.imageView = (RoundRectImageView) convertView.findViewById(R.id.item_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.item_content);
            convertView.setTag(holder);
        } else {
            holder = (EventViewHolder) convertView.getTag();
        }
        OAEventsListBean item = getItem(position);
        // Only the first picture is shown; with none, the default head icon is used, so a recycled
        // row never keeps an old picture.
        if (item.pic != null && !item.pic.isEmpty()) {
            ImageLoaderUtils.displayImage(item.pic.get(0), holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.com_default_head_ic);
        }
        // Null or empty title and content become empty strings.
        holder.titleView.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        holder.contentView.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
        String time = item.time;
        // With a null or empty time, the date view is left untouched and DateUtils is not called.
        if (!TextUtils.isEmpty(time)) {
            holder.timeView.setText(DateUtils.formatSeconds(time, "yyyy.MM.dd"));
        }
        return convertView;
    }

    private class EventViewHolder {
        private RoundRectImageView imageView;
        private TextView titleView;
        private TextView timeView;
        private TextView contentView;
    }

}
