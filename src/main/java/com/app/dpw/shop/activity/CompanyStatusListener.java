/*
 * Reacts to a store status update. It picks a toast from the status the activity sent and its
 * shopType, then opens MyOpenShopActivity, closes any open popup and finishes the detail screen.
 * Errors only toast the message and leave the screen open.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.StoreUpdateRequest;
import com.app.library.utils.ToastUtils;

/**
 * 更新公司状态响应监听。
 *
 */
class CompanyStatusListener implements StoreUpdateRequest.StoreUpdateCallback {
	final CompanyDetailActivity activity;

	CompanyStatusListener(CompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		// Status "0" closes, "-1" deletes, "1" opens and "2" updates. shopType 2 uses the company
		// wording and 3 the society wording; other types show no toast but still navigate.
		if (activity.status.equals("0")) {
			switch (activity.shopType) {
				case 2:
					ToastUtils.show(activity, "关闭公司成功");
					break;
				case 3:
					ToastUtils.show(activity, "关闭社团成功");
					break;
				default:
					break;
			}
		} else if (activity.status.equals("-1")) {
			switch (activity.shopType) {
				case 2:
					ToastUtils.show(activity, "删除公司成功");
					break;
				case 3:
					ToastUtils.show(activity, "删除社团成功");
					break;
				default:
					break;
			}
		} else if (activity.status.equals("1")) {
			switch (activity.shopType) {
				case 2:
					ToastUtils.show(activity, "开启公司成功");
					break;
				case 3:
					ToastUtils.show(activity, "开启社团成功");
					break;
				default:
					break;
			}
		} else if (activity.status.equals("2")) {
			switch (activity.shopType) {
				case 2:
					ToastUtils.show(activity, "更新公司成功");
					break;
				case 3:
					ToastUtils.show(activity, "更新社团成功");
					break;
				default:
					break;
			}
		}
		activity.openActivity(MyOpenShopActivity.class);
		activity.applyStyle(39);
		// The popup is dismissed only when it is showing, before finish() closes the activity.
		if (activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		activity.finish();
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		ToastUtils.show(activity, errorMessage);
	}
}
