/*
 * Handles the result of deleting an activity from MyShopEditBusinessActivitiesActivity. Success
 * shows a toast, returns RESULT_OK and closes the screen. An error only shows the message, and the
 * screen stays open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.DeleteItemApi.DeleteItemListener;
import com.app.library.utils.ToastUtils;

/**
 * 活动删除回调
 */
class BusinessDeleteListener implements DeleteItemListener {

	final MyShopEditBusinessActivitiesActivity activity;

	BusinessDeleteListener(MyShopEditBusinessActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(activity, "删除成功");
		// RESULT_OK, so the caller sees the deletion.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(String message, int errorCode) {
		ToastUtils.show(activity, message);
	}

}
