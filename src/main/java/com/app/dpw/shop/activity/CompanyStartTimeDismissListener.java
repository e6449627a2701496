/*
 * Closes the start-time dialog without updating the label, although picker listeners may already
 * have changed the stored hour and minute.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 对话框取消监听事件。
 *
 */
class CompanyStartTimeDismissListener implements DialogInterface.OnClickListener {
	final CompanyDetailActivity activity;

	CompanyStartTimeDismissListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
