/*
 * Dialog button handler that only closes the dialog, leaving every activity field unchanged.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 对话框取消监听事件。
 *
 */
class CompanyDismissListener implements DialogInterface.OnClickListener {
	final CompanyDetailActivity activity;

	CompanyDismissListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
