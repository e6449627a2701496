/*
 * Lists OA votes as message-box rows labelled 投票, with the subject and the start time formatted by
 * DateUtils.formatSeconds. Row views are cached in a ViewHolder tag, and a null item leaves the
 * row unchanged.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAVoteListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaVoteAdapter extends BaseListAdapter<OAVoteListBean> {

    public OaVoteAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_message_box_system_announcement_item, null);
            holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.statusTv = (TextView) convertView.findViewById(R.id.status_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OAVoteListBean voteListBean = getItem(position);
        if (voteListBean != null) {
            holder.statusTv.setText("投票");
            // The subject is prefixed with a fixed label, so the subject 团建 shows as 投票主题：团建.
            holder.titleTv.setText("投票主题：" + voteListBean.subject);
            // time_start is converted to text by string concatenation, then formatted to the
            // yyyy-MM-dd HH:mm:ss pattern.
            holder.timeTv.setText(DateUtils.formatSeconds(voteListBean.time_start + "", "yyyy-MM-dd HH:mm:ss"));
        }
        return convertView;
    }

    private class ViewHolder {
        /**
         * Only three views are bound; rows of this layout show no content text.
         */
        private TextView titleTv, timeTv, statusTv;
    }
}
