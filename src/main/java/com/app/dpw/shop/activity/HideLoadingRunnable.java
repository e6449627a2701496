/*
 * Runnable that hides the overlay view of MyShopSelectCustomServiceActivity. It changes a view, so
 * it must run on the UI thread.
 */
package com.app.dpw.shop.activity;

import android.view.View;

class HideLoadingRunnable implements Runnable {

	final MyShopSelectCustomServiceActivity activity;

	HideLoadingRunnable(MyShopSelectCustomServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.overlayView.setVisibility(View.GONE);
	}

}
