/*
 * Handles a tap on a goods row's decrease button. The tapped Goods comes from the view's tag and
 * its count drops by one, and copies with the same goods_id in other classes drop too. The
 * listener then messages the adapter's handler and redraws the list.
 */
package com.app.dpw.city.adapter;

import android.os.Message;
import android.view.View;

import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;

class ShopDecreaseClickListener implements View.OnClickListener
{
	final ShopServerAdapter adapter;
	/**
	 * Holds the section index that ShopServerAdapter passes in, not a row position.
	 */
	final int position;

	ShopDecreaseClickListener(ShopServerAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		Goods goods = (Goods) view.getTag();
		// This runs before the count check, so it happens even when the count is already zero.
		CartManager.getInstance().removeGoods(goods.goods_id);
		if (goods.goods_num >= 1){
			goods.goods_num -= 1;
			// the same goods listed under other classes is decreased too
			for (GoodsClass goodsClass : adapter.goodsClasses)
			{
				for (Goods classGoods : goodsClass.goods)
				{
					// For example, goods in sections 0 and 2 both at count 2: tapping in section 0
					// makes both 1. The class whose gc_id matches position is skipped, because its
					// copy was already decreased above.
					if (classGoods.goods_id.equals(goods.goods_id) && classGoods.goods_num >= 1
							&& !(goodsClass.gc_id.equals(adapter.goodsClasses.get(position).gc_id))){
						classGoods.goods_num -= 1;
					}
				}
			}
		}
		// The handler must have been set through setHandler before any tap. The message carries
		// only its what value.
		Message message = new Message();
		message.what = 101;
		adapter.handler.sendMessage(message);
		adapter.notifyDataSetChanged();
	}
}
