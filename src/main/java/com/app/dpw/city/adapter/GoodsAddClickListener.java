/*
 * Handles a tap on a goods row's add icon: it raises the tapped Goods' count if stock allows, adds
 * it to the cart, then messages the adapter's handler and redraws the list.
 */
package com.app.dpw.city.adapter;

import android.os.Message;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.ToastUtils;

class GoodsAddClickListener implements android.view.View.OnClickListener {
	final GoodsListAdapter	adapter	;

	GoodsAddClickListener(GoodsListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Goods goods = (Goods) v.getTag();
		if(goods.goods_num >=0){
			goods.goods_num++;
			// The count is raised before this check, so the new count is what gets tested. For
			// example, with storage 3 and goods_num 3, the count becomes 4; since 3 < 4, the toast
			// shows and the count goes back to 3.
			if(goods.storage < goods.goods_num){
				ToastUtils.show(adapter.context, R.string.low_stock);
				goods.goods_num--;
				return;
			}
			CartManager.getInstance().addGoods(goods);
			Message msg=new Message();
			msg.what=102;
			adapter.handler.sendMessage(msg);
			adapter.notifyDataSetChanged();
		}
	}
}
