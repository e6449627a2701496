/*
 * List adapter that renders account-detail rows, each showing a description, order number, time
 * and signed amount. It follows the view-holder pattern: a new row is inflated and tagged with a
 * ViewHolder, and a recycled row reuses its tag.
 */
package com.app.dpw.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.mine.bean.WalletAccountDetailBean;
import com.app.library.adapter.BaseListAdapter;

public class WalletAccountDetailAdapter extends BaseListAdapter<WalletAccountDetailBean>
{
	public WalletAccountDetailAdapter(Context context)
	{
		super(context);
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		WalletAccountDetailBean bean = getItem(i);
		ViewHolder  holder;
		// A recycled row skips inflation and lookups; its text views are rewritten below.
		if (view == null)
		{
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.money_management_item, null);
			holder.name = (TextView)view.findViewById(R.id.name_tv);
			holder.orderNumber = (TextView)view.findViewById(R.id.order_number_tv);
			holder.orderTime = (TextView)view.findViewById(R.id.order_time);
			holder.orderMoney = (TextView)view.findViewById(R.id.order_money);
			view.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) view.getTag();
		}
		
		if (bean != null)
		{
			holder.name.setText(bean.description);
			// Type "0" prefixes the amount with a minus and "1" with a plus; a null or other type
			// leaves the money text empty.
			holder.orderMoney.setText("");
			// The text is cleared first so a recycled row never keeps the previous row's signed
			// amount.
			if (bean.type != null)
			{
				if (bean.type.equals("0"))
				{
					holder.orderMoney.setText("-" + bean.amount);
				}
				else if (bean.type.equals("1"))
				{
					holder.orderMoney.setText("+" + bean.amount);
				}
			}
			// For example, type "0" with amount "12.00" shows "-12.00" next to that row's order
			// number and time.
			holder.orderNumber.setText(bean.order_sn);
			holder.orderTime.setText(bean.time);
		}
		return view;
	}
	
	/**
	 * Caches the four text views so findViewById runs only once per inflated row.
	 */
	private class ViewHolder
	{
		private TextView name;
		private TextView orderNumber;
		private TextView orderTime;
		private TextView orderMoney;
	}
}
