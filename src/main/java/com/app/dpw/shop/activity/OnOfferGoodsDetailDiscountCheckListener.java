/*
 * Reacts to the discount checkbox on the goods detail screen. It sets isOnlineLoaded so the status
 * callback reports a modification, and stores "1" or "0" in discountValue. Checking sends nothing
 * itself and opens the tip dialog only if a touch set cardFlag first. Because cardFlag is cleared
 * at the end of every call, a change without a preceding touch-up never opens the dialog.
 */
package com.app.dpw.shop.activity;

import android.widget.CompoundButton;

class OnOfferGoodsDetailDiscountCheckListener implements CompoundButton.OnCheckedChangeListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailDiscountCheckListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.isOnlineLoaded = true;
		if (isChecked) {
			activity.discountValue = "1";
			if (activity.cardFlag) {
				activity.showDiscountTipDialog();
			}
			activity.discountTv.setEnabled(true);
		} else {
			activity.discountValue = "0";
			activity.discountNumValue = "10";
			activity.discountTv.setText("是否为折扣商品：");
			// Unchecking resets the rate to "10" and sends the removal, as the discount was on.
			if (!activity.updatingUi && activity.goods != null) {
				activity.goodsGetRequest.updateDiscount(activity.goods.goods_id, activity.discountValue, activity.discountNumValue);
			}
			activity.discountTv.setEnabled(false);
		}
		
		activity.cardFlag = false;
	}

}
