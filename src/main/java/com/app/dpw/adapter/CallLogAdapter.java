/*
 * Binds call-log entries to list rows, reusing each row's views through a holder kept in the row's
 * tag. For each row it shows the name and number. It turns the first line of the call date into a
 * today, yesterday or day-before label when it matches one of those days. It picks a type icon by
 * call type. It shows the entry's head bitmap, or, when there is none, one of four stock heads
 * chosen by row position, which it then decodes and stores on the entry so later binds reuse it.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Mdl_CallLog;
import com.app.library.adapter.BaseListAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 呼叫记录列表
 */
public class CallLogAdapter extends BaseListAdapter<Mdl_CallLog> {
    /**
     * Reassigned to the entry being bound at the start of every getView call, so it only ever
     * holds the last row bound.
     */
    private Mdl_CallLog currentLog = null;

    public CallLogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentLog = getItem(position);
        CallLogViewHolder holder;
        if (convertView == null) {
            holder = new CallLogViewHolder();
            // Inflated without a parent, so the layout root's own layout params are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.history_list_adapter, null);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.call_log_type_iv);
            holder.nameView = (TextView) convertView.findViewById(R.id.call_log_name_tv);
            holder.numView = (TextView) convertView.findViewById(R.id.call_log_num_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.call_log_time_tv);
            holder.moreIcon = (ImageView) convertView.findViewById(R.id.call_log_more_iv);
            holder.headIcon = (ImageView) convertView.findViewById(R.id.call_head_iv);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        } else {
            holder = (CallLogViewHolder) convertView.getTag();
        }
        // DATA
        holder.nameView.setText(currentLog.getUserName());
        holder.numView.setText(currentLog.getPhoneNum());

        Date nowDate = new Date();
        // Days are compared as month-day text only, so a call on the same month and day of another
        // year also counts as today.
        SimpleDateFormat simpleDate = new SimpleDateFormat("MM-dd");
        long today = Calendar.getInstance().getTimeInMillis();
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, one whole day back from now, and 48 hours gives
        // 172,800,000; both products fit in int before being widened to long.
        Date yesterdayDate = new Date(today - 24 * 60 * 60 * 1000);
        Date beforeYesterdayDate = new Date(today - 48 * 60 * 60 * 1000);

        // Only the text before the first newline is compared, so the call date is expected to
        // begin with an MM-dd line; a value with no newline is compared whole.
        String callDate = currentLog.getCallDate().split("\n")[0];
        if (callDate.equals(simpleDate.format(nowDate))) {
            holder.timeView.setText(context.getResources().getString(R.string.phone_calllog_today));
        } else if (callDate.equals(simpleDate.format(yesterdayDate))) {
            holder.timeView.setText(context.getResources().getString(R.string.phone_calllog_yesterday));
        } else if (callDate.equals(simpleDate.format(beforeYesterdayDate))) {
            holder.timeView.setText(context.getResources().getString(R.string.phone_calllog_before));
        } else {
            // Any other day shows the raw month-day text instead of a label.
            holder.timeView.setText(callDate);
        }

        switch (currentLog.getCallType()) {
            case CallLog.Calls.INCOMING_TYPE:
                holder.typeIcon.setImageResource(R.drawable.history_call_in_ic);
                break;
            case CallLog.Calls.OUTGOING_TYPE:
                holder.typeIcon.setImageResource(R.drawable.history_call_out_ic);
                break;
            case CallLog.Calls.MISSED_TYPE:
                holder.typeIcon.setImageResource(R.drawable.history_call_miss_ic);
                break;
            // Unknown call types clear the icon, so a recycled row does not keep the previous
            // entry's icon.
            default:
                holder.typeIcon.setImageBitmap(null);
                break;
        }

        if (currentLog.getHead() != null) {
            holder.headIcon.setImageBitmap(currentLog.getHead());
        } else {
            // Position mod 4 cycles through the stock heads; for example, position 5 gives 1 and
            // so contact_head_2.
            int model = (position % 4);
            switch (model) {
                case 0:
                    holder.headIcon.setImageResource(R.drawable.contact_head_1);
                    // Storing the decoded bitmap ties this head to the entry, so later binds take
                    // the branch above even if the entry moves to another position.
                    currentLog.setHead(BitmapFactory.decodeResource(context.getResources(), R.drawable.contact_head_1));
                    break;
                case 1:
                    holder.headIcon.setImageResource(R.drawable.contact_head_2);
                    currentLog.setHead(BitmapFactory.decodeResource(context.getResources(), R.drawable.contact_head_2));
                    break;
                case 2:
                    holder.headIcon.setImageResource(R.drawable.contact_head_3);
                    currentLog.setHead(BitmapFactory.decodeResource(context.getResources(), R.drawable.contact_head_3));
                    break;
                case 3:
                    holder.headIcon.setImageResource(R.drawable.contact_head_4);
                    currentLog.setHead(BitmapFactory.decodeResource(context.getResources(), R.drawable.contact_head_4));
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches one row's child views so they are found once per inflated row.
     */
    private class CallLogViewHolder {
        ImageView typeIcon;
        TextView nameView;
        TextView numView;
        TextView timeView;
        ImageView moreIcon;
        ImageView headIcon;
    }
}
