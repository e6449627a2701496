/*
 * Binds log entries to rows showing author name and avatar, log type, title, description and a
 * date with time, reusing recycled rows through a holder stored in each row's tag. The type code
 * selects a daily, weekly or monthly label.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaLogLaunchAdapter extends BaseListAdapter<OALogListBean> {

    public OaLogLaunchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LogLaunchViewHolder holder = null;
        // Views are looked up only when a row is first inflated; recycled rows take the holder
        // from their tag.
        if (view == null) {
            holder = new LogLaunchViewHolder();
            view = inflater.inflate(R.layout.oa_item_log_lanuch, null);
            holder.nameText = (TextView) view.findViewById(R.id.item_name);
            holder.typeText = (TextView) view.findViewById(R.id.item_type);
            holder.statusText = (TextView) view.findViewById(R.id.item_status);
            holder.titleText = (TextView) view.findViewById(R.id.item_title);
            holder.descText = (TextView) view.findViewById(R.id.item_desc);
            holder.dateText = (TextView) view.findViewById(R.id.item_date);
            holder.timeText = (TextView) view.findViewById(R.id.item_time);
            holder.avatar = (ImageView) view.findViewById(R.id.item_avatar);
            view.setTag(holder);
        } else {
            holder = (LogLaunchViewHolder) view.getTag();
        }
        OALogListBean bean = getItem(i);
        holder.nameText.setText(bean.member_name);
        String type = bean.type;
        // Codes "1", "2" and "3" map to daily, weekly and monthly; any other value leaves the text
        // unchanged, which on a recycled row is the previous item's label.
        if ("1".equals(type)) {
            holder.typeText.setText(R.string.daily);
        } else if ("2".equals(type)) {
            holder.typeText.setText(R.string.weekly);
        } else if ("3".equals(type)) {
            holder.typeText.setText(R.string.monthly);
        }
        // Null or empty title and description are shown as empty strings.
        holder.titleText.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        holder.descText.setText(TextUtils.isEmpty(bean.description) ? "" : bean.description);
        // Formats the time down to the minute with the pattern yyyy-MM-dd HH:mm.
        holder.dateText.setText(DateUtils.formatSeconds(bean.time, "yyyy-MM-dd HH:mm"));
        ImageLoaderUtils.displayImage(bean.avatar, holder.avatar);
        return view;
    }

    private class LogLaunchViewHolder {
        private ImageView avatar;
        private TextView nameText;
        private TextView typeText;
        private TextView statusText;
        private TextView titleText;
        private TextView descText;
        private TextView dateText;
        private TextView timeText;
    }
}
