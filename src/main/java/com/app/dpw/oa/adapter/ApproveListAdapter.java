/*
 * Shows approval list entries with avatar, title, time and a coloured status label. Two flags read
 * on every bind change the rows: useDateFormat shows the time as "yyyy.MM.dd" instead of "HH:mm",
 * and showRemind reveals a remind button whose taps pass the row's bean to the RemindCallback.
 * Status arrives as a string that is parsed to an int and mapped to a label and colour.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAApproveListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.dpw.oa.util.ImageLoaderUtils;
import com.app.library.adapter.BaseListAdapter;

public class ApproveListAdapter extends BaseListAdapter<OAApproveListBean> {

    /**
     * Both flags are read in getView, so rows already on screen change only when they are bound
     * again.
     */
    private boolean showRemind = false;
    private boolean useDateFormat = false;

    RemindCallback remindCallback;

    private Resources resources;

    public ApproveListAdapter(Context context) {
        super(context);

        // Kept so that each bind can look up the status colours.
        resources = context.getResources();
    }

    public void setShowRemind(boolean showRemind) {

        this.showRemind = showRemind;
    }

    public void setUseDateFormat(boolean useDateFormat) {

        this.useDateFormat = useDateFormat;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ListItemHolder holder;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.oa_item_approve_list, null);
            holder = new ListItemHolder();
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
            holder.statusView = (TextView) convertView.findViewById(R.id.item_status);
            holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
            holder.remindView = (TextView) convertView.findViewById(R.id.item_remind);
            convertView.setTag(holder);
        } else {

            holder = (ListItemHolder) convertView.getTag();
        }

        OAApproveListBean data = getItem(position);

        ImageLoaderUtils.displayImage(data.avatar, holder.avatarView);

        holder.titleView.setText(TextUtils.isEmpty(data.title) ? "" : data.title);

        // The same timestamp appears as a date such as "2019.05.01" when the flag is set, and
        // otherwise as an hour and minute such as "14:30".
        if (useDateFormat) {

            holder.timeView.setText(DateUtils.formatSeconds(data.time, "yyyy.MM.dd"));
        } else {

            holder.timeView.setText(DateUtils.formatSeconds(data.time, "HH:mm"));
        }

        if (showRemind) {

            holder.remindView.setVisibility(View.VISIBLE);

            // A new listener is made on each bind because a recycled row may now stand for a
            // different position.
            holder.remindView.setOnClickListener(new RemindClickListener(position));
        } else {

            holder.remindView.setVisibility(View.GONE);
        }

        // Null or empty status becomes -1, which falls to default and leaves the status view as it
        // was; for example, "2" maps to the refused label in red. A non-numeric string makes
        // Integer.valueOf throw NumberFormatException.
        int status = Integer.valueOf(TextUtils.isEmpty(data.status) ? "-1" : data.status);

        switch (status) {

            case 0:     // PENDING

                holder.statusView.setText(R.string.pending);
                holder.statusView.setTextColor(resources.getColor(R.color.oa_blue_pressed));

                break;
            case 1:     // APPROVED

                holder.statusView.setText(R.string.approved);
                holder.statusView.setTextColor(resources.getColor(R.color.oa_green_txt));
                break;
            case 2:     // REFUSED

                holder.statusView.setText(R.string.approval_refused);
                holder.statusView.setTextColor(resources.getColor(R.color.oa_red_normal));
                break;

            default:
                break;
        }

        return convertView;
    }

    public void setRemindCallback(RemindCallback remindCallback) {

        this.remindCallback = remindCallback;
    }

    public interface RemindCallback {

        void onRemindClicked(OAApproveListBean approve);
    }

    private class ListItemHolder {

        private ImageView avatarView;
        private TextView titleView;
        private TextView statusView;
        private TextView timeView;
        private TextView remindView;
    }

    /**
     * Passes the bean at the captured position to remindCallback; taps are ignored while no
     * callback is set.
     */
    private class RemindClickListener implements View.OnClickListener {

        final int position;

        RemindClickListener(int position) {

            this.position = position;
        }

        @Override
        public void onClick(View v) {

            if (remindCallback != null) {

                remindCallback.onRemindClicked(getItem(position));
            }
        }
    }
}
