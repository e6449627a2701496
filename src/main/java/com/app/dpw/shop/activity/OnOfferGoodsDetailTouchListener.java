/*
 * Dismisses the detail screen's popup menu on every touch event, returning false so the view still
 * handles the touch.
 */
package com.app.dpw.shop.activity;

import android.view.MotionEvent;
import android.view.View;

class OnOfferGoodsDetailTouchListener implements View.OnTouchListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailTouchListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupMenu.dismiss();
		return false;
	}

}
