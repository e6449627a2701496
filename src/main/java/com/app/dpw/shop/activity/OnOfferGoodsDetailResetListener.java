/*
 * Cancels the discount tip dialog by closing it and unchecking the discount box. setChecked(false)
 * notifies the box's change listener when the state actually changes.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class OnOfferGoodsDetailResetListener implements View.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailResetListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.discountTipDialog.dismiss();
		activity.discountCheck.setChecked(false);
	}

}
