/*
 * Binds Area items into single-line rows that show each area_name, and reuses recycled rows
 * through a view holder kept in the row tag.
 */
package com.app.dpw.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.Area;
import com.app.library.adapter.BaseListAdapter;

public class AreaAdapter extends BaseListAdapter<Area> {

	public AreaAdapter(Context context) {
		super(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AreaViewHolder holder;
		Area item = getItem(position);
		if (convertView == null) {
			holder = new AreaViewHolder();
			convertView = inflater.inflate(
					R.layout.nearby_drop_sort_adapter, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_tv);

			// The holder is kept in the tag so a recycled row skips the findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (AreaViewHolder) convertView.getTag();
		}

		// A null or empty area_name is shown as an empty string.
		holder.nameText.setText(TextUtils.isEmpty(item.area_name) ? "" : item.area_name);

		return convertView;
	}

	private class AreaViewHolder {
		
		private TextView nameText;

	}
}
