/*
 * Binds tasks to rows showing the title, publisher, end date, a new-item marker and up to two
 * status chips driven by a string status code. Both chips are set or hidden in every branch, so a
 * recycled row does not keep the previous task's status. The end date is formatted as
 * year.month.day.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 任务列表
 * 
 */
public class TaskListAdapter extends BaseListAdapter<OATaskListBean> {

    public TaskListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskViewHolder holder;
        if (convertView == null) {
            holder = new TaskViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_task_list, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.item_task_title);
            holder.statusLeftText = (TextView) convertView.findViewById(R.id.item_task_status_left);
            holder.publisherText = (TextView) convertView.findViewById(R.id.item_task_publisher);
            holder.latestIcon = (ImageView) convertView.findViewById(R.id.item_latest);
            holder.endTimeText = (TextView) convertView.findViewById(R.id.item_task_end);
            holder.statusRightText = (TextView) convertView.findViewById(R.id.item_task_status_right);
            convertView.setTag(holder);
        } else {
            holder = (TaskViewHolder) convertView.getTag();
        }

        OATaskListBean item = getItem(position);
        String status = item.status;
        // Status "2" shows only the blue completed chip, and "3" adds a green audited chip on the
        // right; any other value, null included, hides both.
        if ("2".equals(status)) {
            holder.statusLeftText.setVisibility(View.VISIBLE);
            holder.statusLeftText.setText(R.string.completed);
            holder.statusLeftText.setBackgroundResource(R.drawable.oa_chipping_blue_left);
            holder.statusRightText.setVisibility(View.GONE);
        } else if ("3".equals(status)) {
            holder.statusLeftText.setVisibility(View.VISIBLE);
            holder.statusLeftText.setText(R.string.completed);
            holder.statusLeftText.setBackgroundResource(R.drawable.oa_chipping_blue_left);
            holder.statusRightText.setVisibility(View.VISIBLE);
            holder.statusRightText.setText(R.string.audited);
            // The green is read through the context's resources. The right chip keeps this
            // background after reuse, but it is only visible in this branch because the others
            // hide the chip.
            holder.statusRightText.setBackgroundColor(context.getResources().getColor(R.color.oa_green_normal));
        } else {
            holder.statusLeftText.setVisibility(View.GONE);
            holder.statusRightText.setVisibility(View.GONE);
        }
        holder.titleText.setText(TextUtils.isEmpty(item.title) ? "" : item.title);
        holder.publisherText.setText(TextUtils.isEmpty(item.member_name) ? "" : item.member_name);
        // Formatted with yyyy.MM.dd: year, month and day separated by dots, with no time part.
        holder.endTimeText.setText(DateUtils.formatSeconds(item.end_time, "yyyy.MM.dd"));
        // Any is_new other than 1, including 0, hides the marker.
        holder.latestIcon.setVisibility(item.is_new == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private class TaskViewHolder {
        private TextView titleText;
        private TextView statusLeftText;
        private TextView statusRightText;
        private TextView publisherText;
        private ImageView latestIcon;
        private TextView endTimeText;
    }

}
