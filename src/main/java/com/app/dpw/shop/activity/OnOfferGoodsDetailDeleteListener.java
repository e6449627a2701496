/*
 * Delete button of a detail-screen dialog. It requests removal of the shown goods by id, then
 * closes the dialog. The outcome is reported asynchronously to the remove request's listener.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class OnOfferGoodsDetailDeleteListener implements DialogInterface.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailDeleteListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.goodsListRequest.removeGoods(activity.goods.goods_id);
		dialog.dismiss();
	}

}
