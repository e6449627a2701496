/*
 * Shows each AreaChild's area_name as a one-text row. The layout is inflated once per row, and
 * recycled rows are reused through a holder kept in the view tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.AreaChild;
import com.app.library.adapter.BaseListAdapter;

public class AreaChildAdapter extends BaseListAdapter<AreaChild>
{

	public AreaChildAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent)
	{
		AreaChildViewHolder viewHolder;

		// convertView is null only for a fresh row. A reused row already carries its holder, so
		// the lookup is skipped.
		if (convertView == null){
			viewHolder = new AreaChildViewHolder();
			convertView = inflater.inflate(R.layout.city_item_near_right_city, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.city_name_tv);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (AreaChildViewHolder) convertView.getTag();
		}

		// The item must be non-null, since its area_name is read directly.
		AreaChild areaChild = getItem(position);
		viewHolder.nameView.setText(areaChild.area_name);

		return convertView;
	}

	private class AreaChildViewHolder
	{
		private TextView nameView;
	}
}
