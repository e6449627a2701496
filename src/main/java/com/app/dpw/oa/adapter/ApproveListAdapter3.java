/*
 * Binds ApproveListBean rows for an approval list: title, a status text whose wording and colour
 * come from bindStatus, a date, a clock icon and a new-item badge. Numeric fields arrive as
 * strings and are parsed first. The type value picks both the title wording and which status field
 * is shown. Avatar and clock taps are handled by ApproveAvatarClickListener and
 * ApproveClockClickListener, which read the bean from the view tag set here; the clock tap then
 * reaches ApproveListener.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 审批列表
 */
public class ApproveListAdapter3 extends BaseListAdapter<ApproveListBean> {

    public ApproveListAdapter3 (Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ApproveViewHolder holder;
        if (convertView == null) {
            holder = new ApproveViewHolder();
            convertView = inflater.inflate(R.layout.item_approve_list, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.resultView = (TextView) convertView.findViewById(R.id.item_result);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.clockView = (ImageView) convertView.findViewById(R.id.item_clock);
            holder.latestView = (ImageView) convertView.findViewById(R.id.item_latest);
            convertView.setTag(holder);
        }else {
            holder = (ApproveViewHolder) convertView.getTag();
        }
        ApproveListBean bean = getItem(position);
        // Null or empty strings become -1, which matches no case below; Integer.valueOf throws
        // NumberFormatException for any other text that is not a whole number.
        int type = Integer.valueOf(TextUtils.isEmpty(bean.type) ? "-1" : bean.type);
        int status = Integer.valueOf(TextUtils.isEmpty(bean.status) ? "-1" : bean.status);
        int checkStatus = Integer.valueOf(TextUtils.isEmpty(bean.checkStatus) ? "-1" : bean.checkStatus);
        // Any type other than 1, 2 or 3, -1 included, sets neither the title nor the result text.
        switch (type) {
            case 1:
                holder.titleView.setText(bean.member_name + bean.title);
                bindStatus(holder, status, type);
                break;
            case 2://等待我审批的
                holder.titleView.setText(bean.member_name + bean.title);
                // For type 2, a status of 0 shows checkStatus instead. For example, status "0"
                // with checkStatus "1" shows the approved text; any other status is shown as it
                // is.
                if (status == 0) {
                    bindStatus(holder, checkStatus, type);
                }else {
                    bindStatus(holder, status, type);
                }
                break;
            case 3://知会我的
                holder.titleView.setText(bean.member_name + bean.title + "(知会您的)");
                bindStatus(holder, status, type);
                break;
        }


        holder.timeView.setText(DateUtils.formatSeconds(bean.time, "yyyy.MM.dd"));

        // Only type 1 rows still at status 0 get a visible, clickable clock. Other rows use
        // INVISIBLE, which keeps the icon's space so the row layout does not shift.
        if(type == 1 && status == 0) {
            holder.clockView.setVisibility(View.VISIBLE);
            holder.clockView.setTag(bean);
            holder.clockView.setOnClickListener(new ApproveClockClickListener(this));
        }else {
            holder.clockView.setVisibility(View.INVISIBLE);
        }

        holder.latestView.setVisibility(bean.is_new == 1 ? View.VISIBLE : View.GONE);//最新图标

        // The bean travels on the tag because the listener classes hold only the adapter, not the
        // row.
        holder.avatarView.setTag(bean);
        holder.avatarView.setOnClickListener(new ApproveAvatarClickListener(this));

        ImageLoaderUtils.displayImage(bean.avatar, holder.avatarView);
        return convertView;
    }

    private class ApproveViewHolder {

        private ImageView avatarView;
        private TextView titleView;
        private TextView resultView;
        private TextView timeView;

        private ImageView clockView;
        private ImageView latestView;
    }

    /**
     * Sets the result text and colour for status values 0 to 3. Type changes only the status 0
     * wording: "待我审批" for type 2, "等待审批" otherwise. Any other status, such as -1, leaves the view
     * untouched.
     */
    private void bindStatus(ApproveViewHolder holder, int status, int type) {
        switch (status) {
            case 0:
                if (type == 2) {
                    holder.resultView.setText("待我审批");
                }else {
                    holder.resultView.setText("等待审批");
                }
                holder.resultView.setTextColor(context.getResources().getColor(R.color.oa_gray_txt));
                break;
            case 1:
                holder.resultView.setText("审批完成(同意)");
                holder.resultView.setTextColor(context.getResources().getColor(R.color.oa_blue_normal));
                break;
            case 2:
                holder.resultView.setText("审批完成(拒绝)");
                holder.resultView.setTextColor(context.getResources().getColor(R.color.oa_red_normal));
                break;
            case 3:
                holder.resultView.setText("审批完成(转交)");
                holder.resultView.setTextColor(context.getResources().getColor(R.color.oa_blue_normal));
                break;
        }
    }

    /**
     * Package-private so ApproveClockClickListener can reach it; clock taps are dropped while it
     * is null.
     */
    ApproveListener listener;

    public void setListener(ApproveListener listener) {
        this.listener = listener;
    }

    public interface ApproveListener {
        void onApproveClick(ApproveListBean bean);
    }
}
