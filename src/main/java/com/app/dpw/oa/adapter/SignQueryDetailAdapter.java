/*
 * Lists individual sign-in entries from OASignQueryBean.Dates, each row showing the time and the
 * location. Both values are optional: an empty time or location leaves that text view as it is
 * instead of writing a blank.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OASignQueryBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class SignQueryDetailAdapter extends BaseListAdapter<OASignQueryBean.Dates> {
    
    public SignQueryDetailAdapter(Context context) {
        super(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignQueryDetailViewHolder holder = null;
        if (holder == null) {
            holder = new SignQueryDetailViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_sign_query_detail, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
            holder.addressText = (TextView) convertView.findViewById(R.id.item_address);
            convertView.setTag(holder);
        } else {
            holder = (SignQueryDetailViewHolder) convertView.getTag();
        }
        
        OASignQueryBean.Dates item = getItem(position);
        String time = item.time;
        if(!TextUtils.isEmpty(time)){
            // The time string goes to DateUtils.formatSeconds with the HH:mm pattern, the same
            // pattern the sign-in list uses.
            holder.timeText.setText(DateUtils.formatSeconds(time, "HH:mm"));
        }
        String location = item.location;
        if(!TextUtils.isEmpty(location)){
            holder.addressText.setText(location);
        }
        return convertView;
    }
    
    private class SignQueryDetailViewHolder {
        private TextView timeText;
        private TextView addressText;
    }
}
