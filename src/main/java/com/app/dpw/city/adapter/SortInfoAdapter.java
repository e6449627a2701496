/*
 * Shows each SortInfo's name in a one-text row, using the same row layout as the area child list.
 * Recycled rows are reused through a holder kept in the view tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.SortInfo;
import com.app.library.adapter.BaseListAdapter;

public class SortInfoAdapter extends BaseListAdapter<SortInfo>
{

	public SortInfoAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		SortInfoViewHolder viewHolder;

		if (convertView == null){
			viewHolder = new SortInfoViewHolder();
			convertView = inflater.inflate(R.layout.city_item_near_right_city, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.city_name_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (SortInfoViewHolder) convertView.getTag();
		}

		// The item must be non-null. Its name replaces whatever a recycled row showed.
		SortInfo sortInfo = getItem(position);
		viewHolder.nameView.setText(sortInfo.name);

		return convertView;
	}

	private class SortInfoViewHolder
	{
		private TextView nameView;
	}
}
