/*
 * Confirms deletion of the company by sending status "-1" for the current store through the
 * activity's update API.
 */
package com.app.dpw.shop.activity;

import android.content.DialogInterface;

/**
 * 删除公司确认监听事件。
 *
 */
class CompanyDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CompanyDetailActivity activity;

	CompanyDeleteConfirmListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The status is stored on the activity first because CompanyStatusListener reads it on
		// success to choose its toast.
		activity.status = "-1";
		activity.shopUpdateApi.updateStoreStatus(activity.shop.store_id,
				activity.status);
	}
}
