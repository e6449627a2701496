/*
 * Toggles the discount option on the goods-editing screen. Checking sets extraAttrA to "1" and
 * opens the discount dialog. Unchecking sets it to "0", clears discountRate and restores the plain
 * label. The label is enabled only while the box is checked.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class ModifyGoodsDiscountCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsDiscountCheckListener(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.extraAttrA = "1";
			activity.showDiscountDialog();
			activity.discountText.setEnabled(true);
		} else {
			activity.extraAttrA = "0";
			activity.discountRate = "";
			activity.discountText.setText("是否为折扣商品：");
			activity.discountText.setEnabled(false);
		}
	}

}
