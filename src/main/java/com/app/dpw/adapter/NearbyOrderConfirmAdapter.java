/*
 * Lists goods on an order-confirmation screen, showing quantity, line total and name. Rows are
 * reused through a holder kept in the view's tag.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.library.adapter.BaseListAdapter;

import java.math.BigDecimal;

public class NearbyOrderConfirmAdapter extends BaseListAdapter<Goods> {

	public NearbyOrderConfirmAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearbyOrderConfirmHolder holder = null;
		Goods goods = getItem(position);
		if (convertView == null) {
			holder = new NearbyOrderConfirmHolder();
			convertView = inflater.inflate(
					R.layout.nearby_order_confirm_adapter, null);
			holder.numTv = (TextView) convertView.findViewById(R.id.num_tv);
			holder.priceTv = (TextView) convertView.findViewById(R.id.price_tv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.name_tv);
			convertView.setTag(holder);
		} else {
			holder = (NearbyOrderConfirmHolder) convertView.getTag();
		}
		// Quantity gets the portion suffix, so 3 shows as "3份".
		holder.numTv.setText(goods.goods_num + "份");
		// The line total is unit price times quantity in BigDecimal, so a price of 12.50 and 3
		// items show "¥37.50"; goods_price must not be null.
		holder.priceTv.setText("¥" + goods.goods_price
				.multiply(new BigDecimal(goods.goods_num)));
		holder.nameTv.setText(goods.goods_name);
		return convertView;
	}

	private class NearbyOrderConfirmHolder {

		private TextView numTv, priceTv, nameTv;
	}
}
