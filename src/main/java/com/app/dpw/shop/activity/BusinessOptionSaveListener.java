package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.EditItemApi.EditItemListener;
import com.app.library.utils.ToastUtils;

/**
 * 活动修改保存回调
 */
class BusinessOptionSaveListener implements EditItemListener {

	final MyShopEditBusinessActivitiesActivity activity;

	BusinessOptionSaveListener(MyShopEditBusinessActivitiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(activity, "保存成功");
		// -1 equals Activity.RESULT_OK, so the caller sees a successful result.
		activity.setResult(-1);
		activity.finish();
	}

	@Override
	public void onError(String message, int errorCode) {
		// The page stays open on failure.
		ToastUtils.show(activity, message);
	}

}
