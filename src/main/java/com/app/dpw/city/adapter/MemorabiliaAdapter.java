/*
 * Lists memorabilia events as rows of title, content and a formatted time, reusing inflated rows
 * through a holder kept in the view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MemorabiliaAdapter extends BaseListAdapter<OAEventsListBean> {
	
	public MemorabiliaAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemorabiliaViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MemorabiliaViewHolder();
			// A new row is inflated only when none is offered for reuse; its three text views are
			// looked up once and kept in the holder.
			convertView = inflater.inflate(R.layout.city_message_box_memorabilia_item, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MemorabiliaViewHolder) convertView.getTag();
		}
		
		OAEventsListBean memorabiliaBean = getItem(position);
		// A null item skips binding, so a reused row keeps the title, content and time of the item
		// it showed before.
		if(memorabiliaBean != null){
			viewHolder.titleView.setText(memorabiliaBean.title);
			viewHolder.contentView.setText(memorabiliaBean.content);
			// time becomes a string by concatenation with "" and is formatted as yyyy-MM-dd
			// HH:mm:ss by DateUtils.formatSeconds.
			viewHolder.timeView.setText(DateUtils.formatSeconds("" + memorabiliaBean.time, "yyyy-MM-dd HH:mm:ss"));
			
		}
		return convertView;
	}
	
	
	private class MemorabiliaViewHolder {
		private TextView titleView, timeView, contentView;
	}



}
