/*
 * Sets cardFlag when a touch is released, so the discount check listener knows the next change
 * followed a user touch. Returning false lets normal touch handling continue.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;

class OnOfferGoodsDetailTouchFlagListener implements View.OnTouchListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailTouchFlagListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (MotionEvent.ACTION_UP == event.getAction()) {
			activity.cardFlag = true;
		}
		return false;
	}

}
