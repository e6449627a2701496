/*
 * Reacts to the card switch on the detail screen. It marks isRefreshing for the status callback,
 * stores "1" or "0" in cardValue, and sends it with updateCard unless updatingUi is set.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class OnOfferGoodsDetailSwitchCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
		
	OnOfferGoodsDetailSwitchCheckListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.isRefreshing = true;
		if (isChecked) {
			activity.cardValue = "1";
		} else {
			activity.cardValue = "0";
		}
		if (!activity.updatingUi) {
			activity.goodsGetRequest.updateCard(activity.goods.goods_id, activity.cardValue);
		}
	}

}
