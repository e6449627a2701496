/*
 * Writes the picked start time to the label as hour:minute, for example "09" and "00" become
 * "09:00", and then closes the dialog.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 公司营业时间确认监听事件。
 *
 */
class CompanyStartTimeConfirmListener implements DialogInterface.OnClickListener {
	final CompanyDetailActivity activity;

	CompanyStartTimeConfirmListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startTimeTv.setText(activity.startHour + ":"
				+ activity.startMinute);
		dialog.dismiss();
	}
}
