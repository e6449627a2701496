/*
 * Lists received work reports, each row showing a label from the report type, a formatted time,
 * the title and the description, reusing rows through a holder kept in the view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OALogPeopleDetailsBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MessageBoxLogAdapter extends BaseListAdapter<OALogPeopleDetailsBean> {
	
	public MessageBoxLogAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxLogViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MessageBoxLogViewHolder();
			// Shares the announcement row layout with MessageBoxPolicyAdapter, so both list their
			// items with the same four views.
			convertView = inflater.inflate(R.layout.city_message_box_announcement_item, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.status_tv);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageBoxLogViewHolder) convertView.getTag();
		}
		// No null check guards this item; every position must hold a bean.
		OALogPeopleDetailsBean oaLogPeopleDetailsBean = getItem(position);
		viewHolder.statusView.setText(getTypeLabel(oaLogPeopleDetailsBean));
		// time becomes a string by concatenation with "" before DateUtils.formatSeconds formats it
		// as yyyy-MM-dd HH:mm:ss.
		viewHolder.timeView.setText(DateUtils.formatSeconds("" + oaLogPeopleDetailsBean.time, "yyyy-MM-dd HH:mm:ss"));
		viewHolder.titleView.setText(oaLogPeopleDetailsBean.title);
		viewHolder.contentView.setText(oaLogPeopleDetailsBean.description);
		
		return convertView;
	}
	
	/**
	 * Type 1 is a daily report, 2 weekly and 3 monthly; any other type gives "", so the status
	 * view shows empty.
	 */
	private String getTypeLabel(OALogPeopleDetailsBean oaLogPeopleDetailsBean){
		return oaLogPeopleDetailsBean.type == 1 ? "你收到一份日报" : oaLogPeopleDetailsBean.type == 2 ? "你收到一份周报" : oaLogPeopleDetailsBean.type == 3 ? "你收到一份月报" : "";
	}
	
	
	/**
	 * Holds the four text views looked up once per inflated row.
	 */
	private class MessageBoxLogViewHolder {
		private TextView titleView, timeView, statusView, contentView;
	}



}
