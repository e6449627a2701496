/*
 * Mirrors the checkbox state into extraAttrB as the text "1" when checked and "0" when unchecked,
 * rather than as a boolean.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class ModifyGoodsFlagCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MyShopModifyGoodsActivity activity;
	
	ModifyGoodsFlagCheckListener(MyShopModifyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			activity.extraAttrB = "1";
		} else {
			activity.extraAttrB = "0";
		}
	}

}
