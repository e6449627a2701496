/*
 * Lists Area items by area_name in one-text rows. Recycled rows are reused through a holder stored
 * as the view tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.Area;
import com.app.library.adapter.BaseListAdapter;

public class CityAreaAdapter extends BaseListAdapter<Area>
{

	public CityAreaAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CityAreaViewHolder viewHolder;
		if (convertView == null){
			viewHolder = new CityAreaViewHolder();
			convertView = inflater.inflate(R.layout.city_item_near_city, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.city_name_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (CityAreaViewHolder) convertView.getTag();
		}

		// The item is read only after the holder is ready. It must be non-null, since its name is
		// read directly.
		Area area = getItem(position);
		viewHolder.nameView.setText(area.area_name);

		return convertView;
	}

	private class CityAreaViewHolder
	{
		private TextView nameView;
	}
}
