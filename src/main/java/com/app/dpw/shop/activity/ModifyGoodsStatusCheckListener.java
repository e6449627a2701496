/*
 * Stores the checkbox state in the editing screen's discountCode field as "1" when checked and "0"
 * when unchecked. Nothing is sent from here.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class ModifyGoodsStatusCheckListener implements CompoundButton.OnCheckedChangeListener {	
	
	final MyShopModifyGoodsActivity activity;
	ModifyGoodsStatusCheckListener(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.discountCode = "1";
		} else {
			activity.discountCode = "0";
		}
	}

}
