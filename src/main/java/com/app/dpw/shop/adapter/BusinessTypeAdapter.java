/*
 * Shows business categories by class_name in the same single-line row layout used for areas,
 * caching each row's text view in a holder stored on the row tag.
 */
package com.app.dpw.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.BussinessType;
import com.app.library.adapter.BaseListAdapter;

public class BusinessTypeAdapter extends BaseListAdapter<BussinessType > {

	public BusinessTypeAdapter(Context context) {
		super(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessTypeViewHolder holder;
		BussinessType item = getItem(position);
		if (convertView == null) {
			holder = new BusinessTypeViewHolder();
			convertView = inflater.inflate(
					R.layout.nearby_drop_sort_adapter, null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_tv);

			// The tag holds the holder so later getView calls on this recycled row reuse the view
			// found here.
			convertView.setTag(holder);
		} else {
			holder = (BusinessTypeViewHolder) convertView.getTag();
		}

		// A null or empty class_name is shown as blank text.
		holder.nameText.setText(TextUtils.isEmpty(item.class_name) ? "" : item.class_name);

		return convertView;
	}

	private class BusinessTypeViewHolder {
		
		private TextView nameText;

	}
}
