/*
 * Shows OA announcements as message-box rows with a fixed 公告 label, title, content and time. Views
 * come from city_message_box_memorabilia_item and are cached in a ViewHolder tag so recycled rows
 * reuse them.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAAnnouncementListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaAnnouncementAdapter extends BaseListAdapter<OAAnnouncementListBean.Data> {

    public OaAnnouncementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_message_box_memorabilia_item, null);
            holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.statusTv = (TextView) convertView.findViewById(R.id.status_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is fetched after the holder is ready. A null item leaves the row's views as
        // they were.
        OAAnnouncementListBean.Data announcementBean = getItem(position);
        if (announcementBean != null) {
            holder.statusTv.setText("公告");
            holder.titleTv.setText(announcementBean.title);
            holder.contentTv.setText(announcementBean.content);
            // time is joined with an empty string to make the text DateUtils.formatSeconds takes,
            // which formats it with the given pattern.
            holder.timeTv.setText(DateUtils.formatSeconds(announcementBean.time + "", "yyyy-MM-dd HH:mm:ss"));
        }
        return convertView;
    }

    private class ViewHolder {
        private TextView timeTv, titleTv, statusTv, contentTv;
    }
}
