/*
 * Shows one row per store order with the store name, the total number of items bought and the paid
 * amount, reusing row views through a holder stored in each view's tag.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.city.bean.StoreOrderList;
import com.app.library.adapter.BaseListAdapter;
import com.app.library.utils.CollectionUtils;

import java.math.BigDecimal;

public class StoreOrderListAdapter extends BaseListAdapter<StoreOrderList> {

	public StoreOrderListAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreOrderViewHolder viewHolder;
		StoreOrderList item = getItem(position);
		if (convertView == null) {
			viewHolder = new StoreOrderViewHolder();
			convertView = inflater.inflate(R.layout.order_detail_item, null);
			viewHolder.storeNameView = (TextView) convertView.findViewById(R.id.store_name_tv);
			viewHolder.buyNumView = (TextView) convertView.findViewById(R.id.buy_num_tv);
			viewHolder.moneyView = (TextView) convertView.findViewById(R.id.money_tv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (StoreOrderViewHolder) convertView.getTag();
		}
		// A null or empty store name is shown as blank text.
		viewHolder.storeNameView.setText(TextUtils.isEmpty(item.store_name) ? "" : item.store_name);

		// The count is the sum of goods_num over the order's goods list: goods numbers 2 and 3
		// show "5", and a list that CollectionUtils reports as empty shows "0".
		int buyNum = 0;
		new BigDecimal(0.0);
		if (!CollectionUtils.isEmpty(item.goods_list)) {
			for (int i = 0; i < item.goods_list.size(); i++) {
				buyNum += item.goods_list.get(i).goods_num;
			}
		}
		viewHolder.buyNumView.setText(buyNum + "");
		// The amount is shown as stored, after "¥", with no rounding or formatting.
		viewHolder.moneyView.setText("¥" + item.total_pay_amount);

		return convertView;
	}

	private class StoreOrderViewHolder {
		private TextView storeNameView;
		private TextView buyNumView;
		private TextView moneyView;
	}

}
