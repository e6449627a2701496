/*
 * Raises a cart row's quantity by one on each tap, parsing the quantity field, storing the new
 * count in goods_num and writing it back to the field.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Goods;

class GoodsIncreaseListener implements View.OnClickListener {
	final CartAdapter.ChildViewHolder holder;
	final CartAdapter adapter;
	final Goods goods;

	GoodsIncreaseListener(CartAdapter adapter, CartAdapter.ChildViewHolder holder, Goods goods) {
		this.adapter = adapter;
		this.holder = holder;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		int num = Integer.valueOf(this.holder.quantityEt.getText().toString())
				.intValue();
		// No upper bound is checked here, so "5" always becomes 6.
		num++;
		goods.goods_num = num;
		this.holder.quantityEt.setText("" + num);
	}
}
