/*
 * Shows each GroupAnnouncementBean's content as a single text row, with the view holder keeping
 * the one TextView for recycled rows.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.GroupAnnouncementBean;
import com.app.library.adapter.BaseListAdapter;

public class GroupAnnouncementAdapter extends BaseListAdapter<GroupAnnouncementBean> {

	public GroupAnnouncementAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupAnnouncementViewHolder holder;
		GroupAnnouncementBean item = getItem(position);
		if(convertView == null) {
			holder = new GroupAnnouncementViewHolder();
			convertView = inflater.inflate(R.layout.group_announcement_item, null);
			
			holder.contentView = (TextView) convertView.findViewById(R.id.announcement_name_tv);
			
			convertView.setTag(holder);
		} else {
			holder = (GroupAnnouncementViewHolder) convertView.getTag();
		}
		
		if(item != null) {
			// Non-empty content is prefixed with one full-width ideographic space (U+3000) as an
			// indent. Empty or null content shows blank text.
			holder.contentView.setText(TextUtils.isEmpty(item.content)?"":"　"+item.content);
		}
		
		return convertView;
		
	}
	
	/**
	 * Holds the single content view found when the row is inflated.
	 */
	private class GroupAnnouncementViewHolder{
		private TextView contentView;
	}

}
