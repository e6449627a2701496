/*
 * Lists company policies in the shared announcement layout with a fixed "公司制度" status, plus title,
 * content and a formatted time, reusing rows through a holder kept in the view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPolicyListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MessageBoxPolicyAdapter extends  BaseListAdapter<OAPolicyListBean>{
	
	public MessageBoxPolicyAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageBoxPolicyViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MessageBoxPolicyViewHolder();
			// Same layout as MessageBoxLogAdapter, so both show the same four views.
			convertView = inflater.inflate(R.layout.city_message_box_announcement_item, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.status_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageBoxPolicyViewHolder) convertView.getTag();
		}
		
		OAPolicyListBean oaPolicyListBean = getItem(position);
		// A null item skips binding, so a reused row keeps the text it showed before, including
		// its status.
		if(oaPolicyListBean != null){
			// The status view gets the same label for every policy; nothing in the item changes
			// it.
			viewHolder.statusView.setText("公司制度");
			viewHolder.titleView.setText(oaPolicyListBean.title);
			viewHolder.contentView.setText(oaPolicyListBean.content);
			// time is concatenated with "" to form the string DateUtils.formatSeconds formats as
			// yyyy-MM-dd HH:mm:ss.
			viewHolder.timeView.setText(DateUtils.formatSeconds("" + oaPolicyListBean.time, "yyyy-MM-dd HH:mm:ss"));
		}
		
		return convertView;
	}

	
	
	private class MessageBoxPolicyViewHolder {
		private TextView titleView, contentView, timeView, statusView;
	}



}
