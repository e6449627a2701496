/*
 * Handles a tap on the add icon for ShopServerAdapter's grouped goods. It raises the tapped Goods'
 * count if stock allows. It then applies the same increase to rows with the same goods_id in the
 * other goods classes, adds the goods to the cart and updates its store there. Last, it sends
 * message 102 and redraws the list.
 */
package com.app.dpw.city.adapter;

import android.os.Message;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.bean.GoodsClass;
import com.app.dpw.shop.bean.Goods;
import com.app.dpw.utils.CartManager;
import com.app.library.utils.ToastUtils;

/*同步增加商品数量监听类*/
class GoodsAddSyncClickListener implements
		android.view.View.OnClickListener {
	/**
	 * Index into adapter.goodsClasses of the class that holds the tapped row; the sync loop uses
	 * it to leave that class out.
	 */
	final int			position		;
	final ShopServerAdapter	adapter			;

	GoodsAddSyncClickListener(ShopServerAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Goods goods = (Goods) v.getTag();
		if (goods.goods_num >= 0) {
			goods.goods_num++;
			
			if(goods.storage < goods.goods_num){
				ToastUtils.show(adapter.context, R.string.low_stock);
				goods.goods_num--;
				return;
			}
			// The tagged Goods already got its increase above. Here, copies of the same goods_id
			// listed under other classes are raised too, so every row shows one count. The clicked
			// class is skipped by gc_id, so no row inside it is raised a second time.
			for(GoodsClass gc:adapter.goodsClasses){
				for(Goods g:gc.goods){
					if(g.goods_id.equals(goods.goods_id) && !gc.gc_id.equals(adapter.goodsClasses.get(position).gc_id)){
						g.goods_num++;
					}
				}
			}
			CartManager.getInstance().addGoods(goods);
			CartManager.getInstance().updateStore(goods.store_id);
			Message msg = new Message();
			msg.what = 102;
			adapter.handler.sendMessage(msg);
			adapter.notifyDataSetChanged();
		}
	}
}
