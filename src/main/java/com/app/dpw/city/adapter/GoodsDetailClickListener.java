/*
 * Opens GoodsDetailActivity for the Goods given at construction, passing its goods_id under
 * "extra:goods_id". Unlike the add and reduce listeners, it ignores the tapped view's tag.
 */
package com.app.dpw.city.adapter;

import android.content.Intent;
import android.view.View;

import com.app.dpw.shop.activity.GoodsDetailActivity;
import com.app.dpw.shop.bean.Goods;

class GoodsDetailClickListener implements android.view.View.OnClickListener {
	final Goods		goods	;
	final ShopServerAdapter		adapter	;

	GoodsDetailClickListener(ShopServerAdapter adapter,Goods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GoodsDetailActivity.class);
		intent.putExtra("extra:goods_id", goods.goods_id);
		adapter.context.startActivity(intent);

	}
}
