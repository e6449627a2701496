/*
 * Closes the release screen's discount tip dialog without reading or saving any entered value.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class ReleaseGoodsDialogDismissListener implements View.OnClickListener {

	final MyShopReleaseGoodsActivity activity;

	ReleaseGoodsDialogDismissListener(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.discountTipDialog.dismiss();
	}
	
}
