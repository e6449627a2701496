/*
 * Reacts to the discount checkbox on the release screen. Checking sets cargoType to 1 and opens
 * the discount dialog. Unchecking sets it to 0, clears picturePath (which holds the entered
 * discount rate on this screen) and resets the label.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class ReleaseGoodsDiscountCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MyShopReleaseGoodsActivity activity;

	ReleaseGoodsDiscountCheckListener(MyShopReleaseGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.cargoType = 1;
			activity.showDiscountDialog();
			activity.discountText.setEnabled(true);
		} else {
			activity.cargoType = 0;
			activity.picturePath = "";
			activity.discountText.setText("是否为折扣商品：");
			activity.discountText.setEnabled(false);
		}
	}
	
}
