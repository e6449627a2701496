/*
 * Dialog button handler that only closes its dialog. No activity state changes and no request is
 * sent.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class OnOfferGoodsDetailCancelListener implements DialogInterface.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailCancelListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
