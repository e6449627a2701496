/*
 * Hands the goods bound to this row to CartAdapter.toggleGoodsChecked on each tap; the listener
 * itself keeps no state.
 */
package com.app.dpw.shop.adapter;

import android.view.View;

import com.app.dpw.shop.bean.Goods;

class GoodsClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	final Goods goods;

	GoodsClickListener(CartAdapter adapter, Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		adapter.toggleGoodsChecked(goods);
	}
}
