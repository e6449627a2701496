/*
 * Handles a tap on the decrease icon. It removes the tagged Goods' id from the cart, lowers its
 * count but not below zero, sends message 101 to the adapter's handler and redraws the list.
 */
package com.app.dpw.city.adapter;

import android.os.Message;
import android.view.View;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;

/*减少商品数量监听类*/
class GoodsReduceClickListener implements android.view.View.OnClickListener {
	final GoodsListAdapter	adapter	;

	GoodsReduceClickListener(GoodsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Goods goods = (Goods) v.getTag();
		CartManager.getInstance().removeGoods(goods.goods_id);
		// The count stops at zero, while the cart removal above runs every time, even when the
		// count is already zero.
		if(goods.goods_num >=1){
			goods.goods_num--;
		}
		Message msg=new Message();
		msg.what=101;
		adapter.handler.sendMessage(msg);
		adapter.notifyDataSetChanged();
	}
}
