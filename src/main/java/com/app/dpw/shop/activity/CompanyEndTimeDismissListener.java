/*
 * Closes the end-time dialog without copying the picked hour and minute into the label, though the
 * picker listeners may already have stored them.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 对话框取消监听事件。
 *
 */
class CompanyEndTimeDismissListener implements DialogInterface.OnClickListener {
	final CompanyDetailActivity activity;

	CompanyEndTimeDismissListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
