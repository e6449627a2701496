/*
 * Renders each Monitor as a my_shop_monitor_adapter row showing its monitor_group_name, and keeps
 * the looked-up TextView in a holder attached as the view's tag so recycled rows skip
 * findViewById.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Monitor;
import com.app.library.adapter.BaseListAdapter;

public class MonitorAdapter extends BaseListAdapter<Monitor> {

	public MonitorAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Monitor vo = getItem(position);

		MonitorHolder holder = null;

		if (convertView == null) {
			holder = new MonitorHolder();

			convertView = inflater.inflate(R.layout.my_shop_monitor_adapter,
					null);

			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (MonitorHolder) convertView.getTag();
		}

		// A null or empty name becomes empty text, so a reused row never keeps the previous
		// group's name.
		holder.nameTv.setText(TextUtils.isEmpty(vo.monitor_group_name) ? ""
				: vo.monitor_group_name);

		return convertView;
	}

	private class MonitorHolder {
		// 分组名称
		private TextView nameTv;
	}

}
