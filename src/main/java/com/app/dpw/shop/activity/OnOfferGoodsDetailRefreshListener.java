/*
 * Opens the discount edit dialog on the goods detail screen. It sets no state itself.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class OnOfferGoodsDetailRefreshListener implements View.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailRefreshListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showDiscountEditDialog();
	}

}
