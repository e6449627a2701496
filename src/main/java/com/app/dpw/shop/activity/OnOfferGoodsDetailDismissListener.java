/*
 * Dialog button handler that closes the dialog and nothing else. No field on the detail activity
 * is read or written.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

class OnOfferGoodsDetailDismissListener implements DialogInterface.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	
	OnOfferGoodsDetailDismissListener(MyShopOnOfferGoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
