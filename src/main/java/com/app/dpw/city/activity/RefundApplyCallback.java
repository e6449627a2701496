/*
 * After a successful refund application, sends package broadcast code 40, toasts and finishes
 * CityApplyRefundActivity. An error only toasts and leaves the screen open.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.RefundApplyRequest;
import com.app.library.activity.ActivityUtils;
import com.app.library.utils.ToastUtils;

class RefundApplyCallback implements RefundApplyRequest.RefundApplyListener {
	private final CityApplyRefundActivity activity;

	RefundApplyCallback(CityApplyRefundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onApplied() {
		// The broadcast and toast are sent before finish, while the activity still serves as their
		// context.
		ActivityUtils.sendPackageBroadcastWithCode(activity, 40);
		ToastUtils.show(activity, "申请退款成功");
		activity.finish();
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(activity, msg);
	}
}
