/*
 * Lists meeting notices as a title and a time formatted by DateUtils.formatSeconds with the
 * pattern yyyy-MM-dd HH:mm:ss, reusing rows through a holder kept in the view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAMeetingListBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

public class MeetingNoticeAdapter extends BaseListAdapter<OAMeetingListBean> {
	
	public MeetingNoticeAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MeetingNoticeViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new MeetingNoticeViewHolder();
			convertView = inflater.inflate(R.layout.city_message_box_meeting_notice_item, null);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MeetingNoticeViewHolder) convertView.getTag();
		}
		// The item is used with no null check, so getItem must return a bean for every position.
		OAMeetingListBean memorabiliaBean = getItem(position);
		// Concatenating with "" turns time into a string, the form formatSeconds takes along with
		// the pattern.
		viewHolder.timeView.setText(DateUtils.formatSeconds("" + memorabiliaBean.time, "yyyy-MM-dd HH:mm:ss"));
		viewHolder.titleView.setText(memorabiliaBean.title);
		return convertView;
	}
	
	/**
	 * Holds the two text views looked up once when a row is inflated.
	 */
	private class MeetingNoticeViewHolder {
		private TextView titleView, timeView;
	}



}
