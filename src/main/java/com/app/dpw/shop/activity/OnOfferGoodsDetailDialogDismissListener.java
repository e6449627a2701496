/*
 * Closes the discount edit dialog without reading its input, so no discount value changes.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class OnOfferGoodsDetailDialogDismissListener implements View.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailDialogDismissListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.discountEditDialog.dismiss();
	}

}
