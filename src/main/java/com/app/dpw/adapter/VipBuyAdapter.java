/*
 * Lists Buy options by goods_name and marks one as chosen by disabling its text view, while every
 * other row's view stays enabled. Position 0 starts as the choice, and setSelectedPosition redraws
 * the rows so the old row is enabled again.
 */
package com.app.dpw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dpw.R;
import com.app.dpw.bean.Buy;
import com.app.library.adapter.BaseListAdapter;

public class VipBuyAdapter extends BaseListAdapter<Buy> {
	
	private class VipBuyViewHolder
	{
		public TextView nameText;
	}
	
	/**
	 * Not checked against the item count; a value outside it leaves every row enabled.
	 */
	private int selectedPosition=0;
	

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public VipBuyAdapter(Context context)
    {
        super(context);
    }
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		VipBuyViewHolder holder = null;
		if (null == convertView) {
			holder = new VipBuyViewHolder();
			convertView = inflater.inflate(R.layout.user_vip_buy_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.pay_tv);
			convertView.setTag(holder);
		}else {
			holder = (VipBuyViewHolder) convertView.getTag();
		}
		
		Buy buy=getItem(position);
		
		holder.nameText .setText(buy.goods_name);
		
		holder.nameText .setEnabled(selectedPosition!=position);
		
		return convertView;
	}
}
