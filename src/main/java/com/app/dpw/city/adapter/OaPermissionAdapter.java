/*
 * Renders permission-change entries as rows that show a change description and a formatted time.
 * The two text views are cached in a holder kept as the row's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.app.dpw.oa.util.DateUtils;
import com.app.library.adapter.BaseListAdapter;

/** 
 * @Description:消息盒子--通知消息--权限变更adapter
 */
public class OaPermissionAdapter extends BaseListAdapter<OAPermissionDynamicBean> {

	public OaPermissionAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OaPermissionHolder holder = null;
		if (convertView == null) {
			holder = new OaPermissionHolder();
			convertView = inflater.inflate(R.layout.city_message_box_permissions_change_item, null);
			holder.time = (TextView) convertView.findViewById(R.id.time_tv);
			holder.content = (TextView) convertView.findViewById(R.id.permission_content_tv);
			convertView.setTag(holder);
		} else {
			holder = (OaPermissionHolder) convertView.getTag();
		}
		OAPermissionDynamicBean item = getItem(position);
		// There is no null check here, so getItem must return a bean for every position.
		holder.content.setText(item.dynamic);
		// String concatenation turns the time value into the seconds text that formatSeconds
		// expects, shown as yyyy-MM-dd HH:mm:ss.
		holder.time.setText(DateUtils.formatSeconds(item.time +"",  "yyyy-MM-dd HH:mm:ss"));
		return convertView;
	}

	private class OaPermissionHolder{
		private TextView time;
		private TextView content;
	}
}
