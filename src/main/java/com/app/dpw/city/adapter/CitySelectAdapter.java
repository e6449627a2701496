/*
 * Shows each CitySelectBean's name in a one-text row. New rows are inflated and their text view is
 * cached in a holder kept in the tag; recycled rows reuse it.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.CitySelectBean;
import com.app.library.adapter.BaseListAdapter;

public class CitySelectAdapter extends BaseListAdapter<CitySelectBean>
{

	public CitySelectAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent)
	{
		CitySelectViewHolder viewHolder;

		if (convertView == null){
			viewHolder = new CitySelectViewHolder();
			convertView = inflater.inflate(R.layout.city_select_item, null);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(viewHolder);
		} else{
			viewHolder = (CitySelectViewHolder) convertView.getTag();
		}

		// The text is reset on every call, so a recycled row never keeps the previous item's name.
		CitySelectBean addressSelect = getItem(position);
		viewHolder.nameView.setText(addressSelect.name);

		return convertView;
	}

	private class CitySelectViewHolder
	{
		private TextView nameView;
	}
}
