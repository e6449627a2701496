/*
 * Lowers a cart row's quantity by one on each tap, reading the current value from the quantity
 * field and writing the result to both the goods and the field.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Goods;

class GoodsDecreaseListener implements View.OnClickListener {
	final CartAdapter adapter;
	final CartAdapter.ChildViewHolder holder;
	final Goods goods;

	GoodsDecreaseListener(CartAdapter adapter, CartAdapter.ChildViewHolder holder, Goods goods) {
		this.adapter = adapter;
		this.holder = holder;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		int num = Integer.valueOf(this.holder.quantityEt.getText().toString())
				.intValue();
		// Quantities never drop below 1 this way: "3" becomes 2, while "1" stays 1 and is written
		// back unchanged. Empty or non-numeric text makes Integer.valueOf throw
		// NumberFormatException.
		if (num > 1) {
			num--;
		}
		goods.goods_num = num;
		this.holder.quantityEt.setText("" + num);

	}
}
