/*
 * Lists discount activities as rows that pair a threshold price with the amount taken off. A row
 * is inflated only when no recycled view is offered; otherwise the cached holder is read from its
 * tag.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.BusinessActivitiesAddPrenfent;
import com.app.library.adapter.BaseListAdapter;

/**
 * 优惠活动列表适配器
 * 
 */
public class BusinessActivitiesAdapter extends
		BaseListAdapter<BusinessActivitiesAddPrenfent> {

	public BusinessActivitiesAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessActivitiesViewHolder holder;
		BusinessActivitiesAddPrenfent item = getItem(position);
		if (convertView == null) {
			holder = new BusinessActivitiesViewHolder();
			convertView = inflater.inflate(R.layout.busiess_activities_tem,
					null);
			holder.fullPriceText = (TextView) convertView
					.findViewById(R.id.full_tv);
			holder.reducedText = (TextView) convertView
					.findViewById(R.id.less_tv);
			convertView.setTag(holder);
		} else {
			holder = (BusinessActivitiesViewHolder) convertView.getTag();
		}
		// Appending an empty string forces the CharSequence overload of setText, so the field is
		// not passed to setText(int), which treats its argument as a string resource ID.
		holder.fullPriceText.setText(item.price + "");
		holder.reducedText.setText(item.amount + "");
		return convertView;
	}

	private class BusinessActivitiesViewHolder {
		private TextView fullPriceText;// 满的价格
		private TextView reducedText;// 立减
	}

}
