/*
 * Binds log entries to compact rows with avatar, author name, log type label, date, title and
 * description, reusing recycled rows through a holder kept in each row's tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaLogListAdapter extends BaseListAdapter<OALogListBean> {

    public OaLogListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LogListViewHolder holder = null;
        // Views are found only for a newly inflated row; a recycled row brings its holder in the
        // tag.
        if (convertView == null) {
            holder = new LogListViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_log_list, null);
            holder.avatar = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.typeText = (TextView) convertView.findViewById(R.id.item_type);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.descText = (TextView) convertView.findViewById(R.id.item_desc);
            convertView.setTag(holder);
        } else {
            holder = (LogListViewHolder) convertView.getTag();
        }
        OALogListBean bean = getItem(position);
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
        holder.nameText.setText(bean.member_name);
        String type = bean.type;
        // Codes "1", "2" and "3" give daily, weekly and monthly; other values keep whatever label
        // the recycled row showed.
        if ("1".equals(type)) {
            holder.typeText.setText(R.string.daily);
        } else if ("2".equals(type)) {
            holder.typeText.setText(R.string.weekly);
        } else if ("3".equals(type)) {
            holder.typeText.setText(R.string.monthly);
        }
        // Shows only the day, using the pattern yyyy-MM-dd.
        holder.timeText.setText(DateUtils.formatSeconds(bean.time, "yyyy-MM-dd"));
        // Title and description are set as given, without the empty-string fallback used in the
        // other adapters.
        holder.titleText.setText(bean.title);
        holder.descText.setText(bean.description);
        return convertView;
    }

    private class LogListViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView typeText;
        private TextView timeText;
        private TextView titleText;
        private TextView descText;
    }
}
