/*
 * Shows report entries with the author's avatar and name, the title, the date and a latest badge,
 * reusing rows through a ViewHolder in the view tag. Each bind attaches a
 * ReportAvatarClickListener, so tapping the avatar opens the author's detail screen.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 汇报
 * 
 * 
 */
public class ReportListAdapter extends BaseListAdapter<OAReportListBean.Data> {

    public ReportListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_report, null);

            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.descView = (TextView) convertView.findViewById(R.id.item_desc);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.numView = (TextView) convertView.findViewById(R.id.item_num);
            holder.latestView = (ImageView) convertView.findViewById(R.id.item_latest);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // model is also captured by the avatar listener attached below. That listener is replaced
        // on each bind, so a recycled row opens the author of its current report.
        OAReportListBean.Data model = getItem(position);
        ImageLoaderUtils.displayImage(model.avatar, holder.avatarView);
        // A null or empty name or title becomes blank, so a recycled row never shows a previous
        // report's text.
        holder.nameView.setText(TextUtils.isEmpty(model.member_name) ? "" : model.member_name);
        holder.descView.setText(TextUtils.isEmpty(model.title) ? "" : model.title);
        // Shows only the date part through DateUtils.formatSeconds. The badge set next uses GONE
        // for non-new rows, so the row gives up that space rather than leaving a gap.
        holder.timeView.setText(DateUtils.formatSeconds(model.time, "yyyy-MM-dd"));
        // 1 ：最新
        holder.latestView.setVisibility(model.is_new == 1 ? View.VISIBLE : View.GONE);
        // 点击头像跳转好友详情
        holder.avatarView.setOnClickListener(new ReportAvatarClickListener(this, model));
        return convertView;
    }

    private class ViewHolder {
        private TextView nameView;
        private TextView descView;
        private TextView timeView;
        private TextView numView;
        private ImageView avatarView;
        private ImageView latestView;
    }

}
