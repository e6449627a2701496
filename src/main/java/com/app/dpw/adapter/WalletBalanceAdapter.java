/*
 * Lists wallet transactions with a type label, signed amount, time and the balance after the
 * transaction. Rows are reused through a holder kept in the view's tag.
 */
package com.app.dpw.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.CashDeal;
import com.app.library.adapter.BaseListAdapter;

public class WalletBalanceAdapter extends BaseListAdapter<CashDeal> {

	public WalletBalanceAdapter(Context context) {
		super(context);
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WalletBalanceHolder holder = null;
		final CashDeal walletBalance = getItem(position);
		if (convertView == null) {
			holder = new WalletBalanceHolder();
			// Inflated with a null parent, so the layout root's own layout parameters are not
			// applied to the row.
			convertView = inflater.inflate(R.layout.my_wallet_balance_adapter,
					null);
			holder.typeTv = (TextView) convertView.findViewById(R.id.type_tv);
			holder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
			holder.amountTv = (TextView) convertView
					.findViewById(R.id.amount_tv);
			holder.feeTv = (TextView) convertView.findViewById(R.id.fee_tv);
			convertView.setTag(holder);
		} else {
			holder = (WalletBalanceHolder) convertView.getTag();
		}
		// Types 1 and 3 get a minus sign and types 2 and 4 a plus, so a balance of 10 shows as
		// "-10元" or "+10元". Other types show both empty.
		switch (walletBalance.order_type) {
		// Every case sets both the type and fee views, so a recycled row never keeps the previous
		// row's label or amount.
		case 1:// 消费
			holder.typeTv.setText("消费");
			holder.feeTv.setText("-" + walletBalance.balance + "元");
			break;
		case 2:// 充值
			holder.typeTv.setText("充值");
			holder.feeTv.setText("+" + walletBalance.balance + "元");
			break;
		case 3:// 转账
			holder.typeTv.setText("转账");
			holder.feeTv.setText("-" + walletBalance.balance + "元");
			break;
		case 4:// 收益
			holder.typeTv.setText("收益到账");
			holder.feeTv.setText("+" + walletBalance.balance + "元");
			break;
		// Unknown types clear both fields rather than leaving a recycled row's old values.
		default:
			holder.typeTv.setText("");
			holder.feeTv.setText("");
			break;
		}
		holder.timeTv.setText(walletBalance.time);
		// amount is shown as the remaining balance, so 50 shows as "余额：50元".
		holder.amountTv.setText("余额：" + walletBalance.amount + "元");
		return convertView;
	}

	private class WalletBalanceHolder {
		private TextView typeTv, timeTv, feeTv, amountTv;
	}
}
