/*
 * Reports the outcome of sending a real-name notice from MyShopSelectCustomServiceActivity.
 * Success and failure each show only a toast and change no state.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.group.request.ShopGroupRequester;
import com.app.library.utils.ToastUtils;

class RealNameNoticeCallback implements
		ShopGroupRequester.RealNameNoticeCallback {

	final MyShopSelectCustomServiceActivity activity;

	RealNameNoticeCallback(MyShopSelectCustomServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInviteSuccess() {
		ToastUtils.show(activity, "已将实名通知发送给对方");
	}

	@Override
	public void onInviteError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
