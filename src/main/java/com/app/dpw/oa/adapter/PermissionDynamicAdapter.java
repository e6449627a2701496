/*
 * Shows approval activity entries as text with a formatted timestamp and a new-entry marker,
 * reusing rows through a ViewHolder in the view tag.
 */
package com.app.dpw.oa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/**
 * 审批动态
 * 
 * 
 */
public class PermissionDynamicAdapter extends BaseListAdapter<OAPermissionDynamicBean> {

	public PermissionDynamicAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.oa_item_permission_dynamic, null);

			holder.textView = (TextView) convertView.findViewById(R.id.item_text);
			holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
			holder.newTagView = (ImageView) convertView.findViewById(R.id.item_new_tag);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OAPermissionDynamicBean model = getItem(position);
		// Empty or null text shows blank, so recycled rows never keep a previous entry's text.
		holder.textView.setText(TextUtils.isEmpty(model.dynamic) ? "" : model.dynamic);
		// Formats model.time with a year-month-day hour:minute pattern. The marker set next uses
		// INVISIBLE for values other than 1, so every row keeps the same layout.
		holder.timeView.setText(DateUtils.formatSeconds(model.time, "yyyy-MM-dd HH:mm"));
		// 1 ：最新
		holder.newTagView.setVisibility(model.is_new == 1 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	private class ViewHolder {
		private TextView textView;
		private TextView timeView;
		private ImageView newTagView;
	}

}
