/*
 * Lists announcements with a picture, title, content text, date and a "new" marker, and reuses
 * rows through a holder stored in each row's tag. Each bind sets every view from the current bean,
 * so a recycled row shows only that bean's data.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 公告列表适配器
 */
public class EventsAnnouncementAdapter extends BaseListAdapter<OAEventsListBean> {

    public EventsAnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AnnouncementViewHolder holder;
        if (convertView == null) {
            holder = new AnnouncementViewHolder();
            convertView = inflater.inflate(R.layout.item_announcement, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.latestView = (ImageView) convertView.findViewById(R.id.item_latest);
            convertView.setTag(holder);
        } else {
            holder = (AnnouncementViewHolder) convertView.getTag();
        }
        OAEventsListBean item = getItem(position);
        // Uses the first of the bean's pictures. With no pictures the default head icon is set
        // instead, so the image view is always given something for this row.
        if (item != null && item.pic != null && item.pic.size() > 0) {
            // 显示图片
            ImageLoaderUtils.displayImage(item.pic.get(0), holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.com_default_head_ic);
        }
        holder.titleView.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        // The content text goes into the view held as nameView.
        holder.nameView.setText(TextUtils.isEmpty(item.content) ? "" : item.content);
        // Formats the raw time through DateUtils.formatSeconds with a dotted year.month.day
        // pattern.
        holder.timeView.setText(DateUtils.formatSeconds(item.time, "yyyy.MM.dd"));
        // Only an is_new of exactly 1 shows the marker. INVISIBLE rather than GONE keeps the
        // marker's space in the layout whether or not it shows.
        holder.latestView.setVisibility(item.is_new == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private class AnnouncementViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView nameView;
        private TextView timeView;
        private ImageView latestView;
    }

}
