/*
 * Receives the loaded goods detail. A non-null item is stored on the activity before showGoods
 * renders it and the popup menu is built. A null item leaves the screen unchanged, and errors are
 * toasted.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.Goods;
import com.app.dpw.shop.request.MyStoreGoodsDetailApi;
import com.app.library.utils.ToastUtils;

class OnOfferGoodsDetailLoadCallback implements MyStoreGoodsDetailApi.GoodsDetailListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailLoadCallback(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(Goods goods) {
		if (goods != null) {
			activity.goods = goods;
			activity.showGoods();
			activity.initPopupMenu();
		}
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
