/*
 * Opens the goods detail screen when a product row inside an order is tapped. It passes the tapped
 * goods and a minimal shop built from the order's store id and name.
 */
package com.app.dpw.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.dpw.bean.Shop;
import com.app.dpw.shop.activity.MyShopOnOfferGoodsDetailActivity;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.bean.Order;

class OrderGoodsClickListener implements AdapterView.OnItemClickListener {
	final OrderListAdapter adapter;
	final Order order;

	OrderGoodsClickListener(OrderListAdapter adapter, Order orderItem) {
		this.adapter = adapter;
		order = orderItem;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped position indexes order.goods directly, which lines up because
		// OrderListAdapter gives that same list to the nested list's adapter.
		Goods goods = order.goods.get(position);
		Shop shop = new Shop();
		shop.store_id = order.store_id;
		shop.store_name = order.store_name;
		Intent intent = new Intent(adapter.context,
				MyShopOnOfferGoodsDetailActivity.class);
		intent.putExtra("extra:goods_item", goods);
		intent.putExtra("extra:shop_item", shop);
		adapter.context.startActivity(intent);
	}

}
