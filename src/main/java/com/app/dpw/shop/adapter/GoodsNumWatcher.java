/*
 * Keeps goods_num in step with edits to a cart row's quantity field, doing its work only after the
 * text has changed.
 */
package com.app.dpw.shop.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.app.dpw.shop.bean.Goods;

class GoodsNumWatcher implements TextWatcher {
	final CartAdapter.ChildViewHolder holder;
	final CartAdapter adapter;
	final Goods goods;

	GoodsNumWatcher(CartAdapter adapter, CartAdapter.ChildViewHolder holder, Goods goods) {
		this.adapter = adapter;
		this.holder = holder;
		this.goods = goods;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the holder's field rather than the passed Editable. Empty text is skipped, so
		// goods_num keeps its last value, while non-numeric text makes Integer.valueOf throw
		// NumberFormatException.
		String num = this.holder.quantityEt.getText().toString();
		if (!TextUtils.isEmpty(num)) {
			goods.goods_num = Integer.valueOf(num);
		}
	}
}
