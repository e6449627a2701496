/*
 * Reacts to the recommend checkbox on the detail screen. It marks isEditing, stores "1" or "0" in
 * recommendValue and sends it unless updatingUi is set. OnOfferGoodsUpdateCallback uses these two
 * fields to show or hide the recommend tag.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class OnOfferGoodsDetailPriceCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailPriceCheckListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.isEditing = true;
		if (isChecked) {
			activity.recommendValue = "1";
		} else {
			activity.recommendValue = "0";
		}
		
		if (!activity.updatingUi) {
			activity.goodsGetRequest.updateRecommend(activity.goods.goods_id, activity.recommendValue);
		}
	}

}
