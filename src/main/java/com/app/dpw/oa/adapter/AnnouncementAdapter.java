/*
 * Binds announcement rows: the first picture or a default head image, title, author, a date
 * formatted from the item's time, and a marker shown only for new items. Views are looked up once
 * per inflated row and kept in a ViewHolder stored in the view tag for reuse.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnouncementListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class AnnouncementAdapter extends BaseListAdapter<OAAnnouncementListBean.Data> {
    public AnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_announcement, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.latestView = (ImageView) convertView.findViewById(R.id.item_latest);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OAAnnouncementListBean.Data item = getItem(position);

        // Only the first picture is shown; a null or empty picture list falls back to the default
        // image, so a recycled row does not keep another item's picture.
        if(item.pic != null && item.pic.size() > 0){
            ImageLoaderUtils.displayImage(item.pic.get(0), holder.imageView);
        } else {
            holder.imageView.setImageResource(R.drawable.com_default_head_ic);
        }

        holder.titleView.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        holder.nameView.setText(TextUtils.isEmpty(item.author) ? "" : item.author);
        // Formats item.time through DateUtils.formatSeconds with a dotted year.month.day pattern.
        holder.timeView.setText(DateUtils.formatSeconds(item.time, "yyyy.MM.dd"));

        // Only the exact string "1" marks an item as new; null, empty or any other value hides the
        // marker, and INVISIBLE keeps the marker's layout space.
        String isNew = TextUtils.isEmpty(item.is_new) ? "" : item.is_new;
        if("1".equals(isNew)){
            holder.latestView.setVisibility(View.VISIBLE);
        } else {
            holder.latestView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private class ViewHolder {
        private ImageView imageView;
        private TextView titleView;
        private TextView nameView;
        private TextView timeView;
        private ImageView latestView;
    }
}
