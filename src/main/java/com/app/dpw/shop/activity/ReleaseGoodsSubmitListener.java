/*
 * The release screen's submit click only opens the discount tip dialog. No goods data is read or
 * sent here.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class ReleaseGoodsSubmitListener implements View.OnClickListener {
	
	final MyShopReleaseGoodsActivity activity;
	
	ReleaseGoodsSubmitListener(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDiscountTipDialog();
	}

}
