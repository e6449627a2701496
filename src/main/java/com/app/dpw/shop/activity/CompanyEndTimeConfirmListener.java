/*
 * Writes the picked end time to the label as hour:minute, e.g. "18" and "30" give "18:30", then
 * closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 公司营业时间确认监听事件。
 *
 */
class CompanyEndTimeConfirmListener implements DialogInterface.OnClickListener {
	final CompanyDetailActivity activity;

	CompanyEndTimeConfirmListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.endTimeTv.setText(activity.endHour + ":"
				+ activity.endMinute);
		dialog.dismiss();
	}
}
