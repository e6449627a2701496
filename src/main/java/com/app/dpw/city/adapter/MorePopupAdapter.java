/*
 * Renders a popup menu row per string label, pairing each label with the drawable at the same
 * index in a fixed icon array.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

/**
 * more popup adapter
 * 
 * @ClassName: MorePopupAdapter
 */
public class MorePopupAdapter extends BaseListAdapter<String> {

	/**
	 * Position indexes this five-entry array directly, so the label list is expected to hold at
	 * most five entries, in matching order.
	 */
	private int[] iconResIds = {
			R.drawable.icon_auto,
			R.drawable.icon_sale_num,
			R.drawable.icon_good_apprise,
			R.drawable.icon_percost,
			R.drawable.icon_nearest
	};
	
	public MorePopupAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MoreItemViewHolder holder;
		if (convertView == null) {
			holder = new MoreItemViewHolder();
			convertView = inflater.inflate(R.layout.city_popup_more_item, null);
			holder.icon = (ImageView)convertView.findViewById(R.id.item_img);
			holder.label = (TextView)convertView.findViewById(R.id.item_tv);
			convertView.setTag(holder);
		} else {
			holder = (MoreItemViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(iconResIds[position]);
		// Label and icon are both set on every bind, so recycled rows never keep a previous
		// entry's values.
		holder.label.setText(getItems().get(position));
		return convertView;
	}

	private class MoreItemViewHolder {
		private ImageView icon;
		private TextView label;
	}
}
