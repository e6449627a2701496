/*
 * Confirms a shelf change on the detail screen. It marks isDeleted so the status callback reports
 * an on- or off-shelf result, then sends the opposite of the current shelf state with the current
 * recommend and discount values.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class OnOfferGoodsDetailConfirmListener implements DialogInterface.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailConfirmListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.isDeleted = true;
		// Example: onShelf true sends status 0, and onShelf false sends 1.
		int status = activity.onShelf ? 0 : 1;
		activity.goodsGetRequest.updateStatusAndRecommend(activity.goods.goods_id, status, 
				activity.recommendValue, activity.discountValue);
		dialog.dismiss();
	}

}
