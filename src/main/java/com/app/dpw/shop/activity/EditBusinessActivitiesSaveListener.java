/*
 * Handles the result of saving a new activity from MyShopEditBusinessActivitiesActivity. Success
 * shows a toast, sets RESULT_OK and finishes the screen. An error only shows the message, so the
 * entered data stays for a retry.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.AddItemApi.AddItemListener;
import com.app.library.utils.ToastUtils;

/**
 * 活动保存回调
 */
class EditBusinessActivitiesSaveListener implements AddItemListener {

	final MyShopEditBusinessActivitiesActivity activity;

	EditBusinessActivitiesSaveListener(
			MyShopEditBusinessActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(activity, "保存成功");
		// RESULT_OK, so the caller sees a successful result.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(String message, int errorCode) {
		ToastUtils.show(activity, message);
	}

}
