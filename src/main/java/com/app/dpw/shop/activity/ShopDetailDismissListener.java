/*
 * Dismisses the dialog whose button was pressed and leaves MyShopDetailActivity's fields
 * untouched.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 对话框取消
 */
class ShopDetailDismissListener implements DialogInterface.OnClickListener {

	final MyShopDetailActivity activity;

	ShopDetailDismissListener(MyShopDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
