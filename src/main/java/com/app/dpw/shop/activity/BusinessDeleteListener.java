package com.app.dpw.shop.activity;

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
		// -1 equals Activity.RESULT_OK, so the caller sees the deletion.
		activity.setResult(-1);
		activity.finish();
	}

	@Override
	public void onError(String message, int errorCode) {
		// The page stays open on failure.
		ToastUtils.show(activity, message);
	}

}
