/*
 * Shows a sign-in summary list in which each row has a calendar icon, a date, late or leave-early
 * labels chosen by an action code, and a count of sign-ins. Values arrive as strings from
 * OASignQueryBean. An empty date shows blank, while an empty count leaves its view untouched.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OASignQueryBean;
import com.app.library.adapter.BaseListAdapter;

/**
 * 签到信息列表
 * 
 */
public class SignQueryAdapter extends BaseListAdapter<OASignQueryBean> {
    
    public SignQueryAdapter(Context context) {
        super(context);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SignQueryViewHolder holder = null;
        if (holder == null) {
            holder = new SignQueryViewHolder();
            convertView = inflater.inflate(R.layout.oa_item_sign_query, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.dateText = (TextView) convertView.findViewById(R.id.item_date);
            holder.lateText = (TextView) convertView.findViewById(R.id.item_action1);
            holder.earlyText = (TextView) convertView.findViewById(R.id.item_action2);
            holder.countText = (TextView) convertView.findViewById(R.id.item_count);
            convertView.setTag(holder);
        } else {
            holder = (SignQueryViewHolder) convertView.getTag();
        }
        
        OASignQueryBean item = getItem(position);
        holder.icon.setImageResource(R.drawable.oa_icon_calendar);
        holder.dateText.setText(TextUtils.isEmpty(item.date) ? "" : item.date);
        // Action "1" means late only, "2" means leaving early only and "3" means both; any other
        // code, null included, sets neither label.
        if ("1".equals(item.action)) {
            holder.lateText.setVisibility(View.VISIBLE);
            // The label wording comes from string resources rather than literals.
            holder.lateText.setText(R.string.be_late);
        } 
        else if ("2".equals(item.action)) {
            holder.earlyText.setVisibility(View.VISIBLE);
            holder.earlyText.setText(R.string.leave_early);
        }
        else if ("3".equals(item.action)) {
            holder.lateText.setVisibility(View.VISIBLE);
            holder.lateText.setText(R.string.be_late);
            holder.earlyText.setVisibility(View.VISIBLE);
            holder.earlyText.setText(R.string.leave_early);
        }
        if(!TextUtils.isEmpty(item.times)){
            // E.g. times "3" gives "已签到3次" (signed in 3 times); an empty count leaves the text as
            // laid out.
            holder.countText.setText("已签到" + item.times + "次");
        }
        return convertView;
    }
    
    
    private class SignQueryViewHolder {
        private ImageView icon;
        private TextView dateText;
        private TextView lateText;
        private TextView earlyText;
        private TextView countText;
    }
}
