/*
 * Renders shop bill entries as rows that show direction, order number, pay time and a signed
 * amount, with a view holder cached in each row's tag for reuse.
 */
package com.app.dpw.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.shop.bean.MyShopBill;
import com.app.library.adapter.BaseListAdapter;

public class BillAdapter extends BaseListAdapter<MyShopBill> {

	public BillAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewHolder holder;
		View view;
		MyShopBill item = getItem(position);
		if (convertView == null) {
			holder = new BillViewHolder();
			view = inflater.inflate(R.layout.money_management_item, null);
			holder.typeText = (TextView) view.findViewById(R.id.name_tv);
			holder.orderNumberText = (TextView) view
					.findViewById(R.id.order_number_tv);
			holder.payTimeText = (TextView) view.findViewById(R.id.order_time);
			holder.amountText = (TextView) view.findViewById(R.id.order_money);
			view.setTag(holder);
		} else {
			holder = (BillViewHolder) convertView.getTag();
			view = convertView;
		}
		if (item != null) {
			// Cleared first so a row whose type is null shows no amount left from a recycled row.
			holder.amountText.setText("");
			if (item.type != null) {
				// Type "0" is labelled as order spending and gets a minus sign. Any other non-null
				// type counts as income with a plus sign, e.g. type "1" with amount 25 shows
				// "+25".
				if (item.type.equals("0")) {
					holder.typeText.setText("订单支出");
					holder.amountText.setText("-" + item.amount);
				} else {
					holder.typeText.setText("订单收入");
					holder.amountText.setText("+" + item.amount);
				}
			}
			holder.orderNumberText.setText(item.order_sn);
			holder.payTimeText.setText(item.pay_time);
		}
		return view;
	}

	private class BillViewHolder {
		private TextView typeText, orderNumberText, payTimeText, amountText;
	}

}
