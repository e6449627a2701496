/*
 * Opens CityShopDetailActivity on tap for a cart group's store, starting it from the cart
 * adapter's context. It passes a StoreInfo that carries only the store id and name, under the
 * extra key "extra:shop_item".
 */
package com.app.dpw.shop.adapter;

import android.content.Intent;
import android.view.View;

import com.app.dpw.city.activity.CityShopDetailActivity;
import com.app.dpw.city.bean.StoreInfo;
import com.app.dpw.shop.bean.GroupGoods;

class StoreNameClickListener implements View.OnClickListener {
	final CartAdapter adapter;
	final GroupGoods goods;

	StoreNameClickListener(CartAdapter adapter, GroupGoods goods) {
		this.adapter = adapter;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		StoreInfo storeInfo = new StoreInfo();
		storeInfo.store_id = this.goods.store_id;
		storeInfo.store_name = this.goods.store_name;
		Intent intent = new Intent(this.adapter.context, CityShopDetailActivity.class);
		intent.putExtra("extra:shop_item", storeInfo);
		this.adapter.context.startActivity(intent);
	}
}
