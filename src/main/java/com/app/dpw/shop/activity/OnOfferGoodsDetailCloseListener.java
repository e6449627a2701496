/*
 * Closes the goods detail screen on click, always returning RESULT_OK to the caller whether or not
 * anything was changed.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;
import android.view.View;

class OnOfferGoodsDetailCloseListener implements View.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailCloseListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
