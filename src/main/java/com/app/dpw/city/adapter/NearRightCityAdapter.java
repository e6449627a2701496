/*
 * Lists StoreClasses entries as single text rows showing each entry's class_name.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.StoreClasses;
import com.app.library.adapter.BaseListAdapter;

/**
 * near right city adapter
 * @ClassName: NearRightCityAdapter
 */
public class NearRightCityAdapter extends BaseListAdapter<StoreClasses> {

	public NearRightCityAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityItemViewHolder holder;
		if (convertView == null) {
			holder = new CityItemViewHolder();
			convertView = inflater.inflate(R.layout.city_item_near_right_city, null);
			holder.cityNameText = (TextView)convertView.findViewById(R.id.city_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (CityItemViewHolder) convertView.getTag();
		}
		// A null entry at this position would fail on the class_name read, so the item list is
		// expected to hold no nulls.
		StoreClasses city = getItem(position);
		holder.cityNameText.setText(city.class_name);
		return convertView;
	}

	private class CityItemViewHolder {
		private TextView cityNameText;
	}
}
