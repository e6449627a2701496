/*
 * Lists order rules by name for a drop-down sort list. Each row is one text view, reused through a
 * holder kept in the view's tag.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.NearbyOrderRule;
import com.app.library.adapter.BaseListAdapter;

public class NearbyOrderRuleAdapter extends BaseListAdapter<NearbyOrderRule> {

	public NearbyOrderRuleAdapter(Context context) {
		super(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyOrderRuleHolder holder = null;
		NearbyOrderRule nearbyOrderRule = getItem(position);
		// A new row is inflated and its holder tagged only when nothing is recycled; otherwise the
		// tagged holder is reused.
		if (convertView == null) {
			holder = new NearbyOrderRuleHolder();
			convertView = inflater.inflate(R.layout.nearby_drop_sort_adapter,
					null);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (NearbyOrderRuleHolder) convertView.getTag();
		}
		// Null and empty names both render as an empty string.
		holder.nameTv
				.setText(TextUtils.isEmpty(nearbyOrderRule.name) ? ""
						: nearbyOrderRule.name);

		return convertView;
	}

	private class NearbyOrderRuleHolder {
		private TextView nameTv;
	}
}
