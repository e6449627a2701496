/*
 * Dialog button handler that dismisses the dialog and clears CartActivity.shareDialog, so the
 * activity no longer holds the dismissed dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 关闭对话框并清除其引用
 */
class CartClearSelectionListener implements DialogInterface.OnClickListener {

	final CartActivity activity;

	CartClearSelectionListener(CartActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.shareDialog = null;
	}

}
