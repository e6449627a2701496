/*
 * On a tap, sends one unit of the tapped favourite's goods to the cart. The Favorite is read from
 * the view's tag, which FavoriteGoodsAdapter sets on the image.
 */
package com.app.dpw.adapter;

import android.view.View;

import com.app.dpw.api.AddToCartRequest;
import com.app.dpw.bean.Favorite;
import com.app.dpw.shop.bean.Goods;

import java.util.ArrayList;

class FavoriteAddToCartListener implements android.view.View.OnClickListener {

	final FavoriteGoodsAdapter adapter;

	FavoriteAddToCartListener(FavoriteGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Each tap creates a new request and stores it in the adapter's cartTask, replacing the
		// previous one.
		this.adapter.cartTask = new AddToCartRequest(new AddToCartCallback(this));
		ArrayList<Goods> goodsList = new ArrayList<Goods>();
		Goods goods = new Goods();
		goods.goods_id = ((Favorite) v.getTag()).goods_id;
		goods.goods_num = 1;
		goodsList.add(goods);
		this.adapter.cartTask.addToCart(goodsList);
	}
}
