/*
 * Shows each String item as one row of city_label_item, with the string in label_name. Rows are
 * reused through a LabelViewHolder kept in each view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.library.adapter.BaseListAdapter;

public class LabelListAdapter extends BaseListAdapter<String> {


	public LabelListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LabelViewHolder holder;
		// Only a missing convertView is inflated and searched. A recycled one gives back its
		// holder, so setText is the only work done on reuse.
		if (null == convertView) {
			holder = new LabelViewHolder();
			convertView = this.inflater.inflate(R.layout.city_label_item,
					null);
			holder.labelText = (TextView) convertView.findViewById(R.id.label_name);	// name
			convertView.setTag(holder);
		} else {
			holder = (LabelViewHolder) convertView.getTag();
		}
		String label 	= getItem(position);
		holder.labelText.setText(label);;
		return convertView;
	}

	/**
	 * Keeps the row's one text view so it is looked up once for each inflated row.
	 */
	private class LabelViewHolder {
		
		private TextView	labelText;									// 标签名称

	}

}
