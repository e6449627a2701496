/*
 * Binds meetings to rows with title, start time, a colored status chip and a new-item marker,
 * reusing recycled rows through a holder kept in the row tag. The status string picks the chip
 * text and background.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMeetingListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class OaMeetingListAdapter extends BaseListAdapter<OAMeetingListBean> {

    public OaMeetingListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetingViewHolder holder = null;
        if (convertView == null) {
            holder = new MeetingViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_meeting_list, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.meeting_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.meeting_time);
            holder.statusText = (TextView) convertView.findViewById(R.id.meeting_status);
            holder.latestIcon = (ImageView) convertView.findViewById(R.id.item_latest);
            convertView.setTag(holder);
        } else {
            holder = (MeetingViewHolder) convertView.getTag();
        }
        OAMeetingListBean bean = getItem(position);
        holder.titleText.setText(TextUtils.isEmpty(bean.title) ? "" : bean.title);
        holder.timeText.setText(DateUtils.formatSeconds(bean.time, "yyyy.MM.dd HH:mm"));
        // Empty status maps to -1 and hides the chip; otherwise the status must be a decimal
        // integer, since Integer.valueOf throws NumberFormatException on anything else. For
        // example "1" shows the in-progress text on a green chip.
        switch (TextUtils.isEmpty(bean.status) ? -1 : Integer.valueOf(bean.status)) {
            // 0 means the meeting has not started, shown on a blue chip.
            case 0:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("会议未开启");
                holder.statusText.setBackgroundResource(R.drawable.oa_bg_chipping_blue);
                break;
            case 1:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("会议进行中");
                holder.statusText.setBackgroundResource(R.drawable.oa_bg_chipping_green);
                break;
            // 2 means the meeting has ended, shown on a gray chip.
            case 2:
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("会议已结束");
                holder.statusText.setBackgroundResource(R.drawable.oa_bg_chipping_gray);
                break;
            // Any other number hides the chip.
            default:
                holder.statusText.setVisibility(View.GONE);
                break;
        }
        // The new-item icon shows only when is_new equals 1.
        holder.latestIcon.setVisibility(bean.is_new == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class MeetingViewHolder {
        private TextView titleText;
        private TextView timeText;
        private TextView statusText;
        private ImageView latestIcon;
    }
}
