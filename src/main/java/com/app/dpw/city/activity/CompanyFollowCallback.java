/*
 * After a follow request succeeds, shows collectPopup anchored on viewPager with a success notice,
 * flips isConcerned and passes the new value to sortAdapter. Failures only toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.shop.request.CollectAddRequest;
import com.app.library.utils.ToastUtils;

class CompanyFollowCallback implements CollectAddRequest.CollectAddCallback {
	private final CityCompanyDetailActivity activity;

	CompanyFollowCallback(CityCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data, int code) {
		activity.collectPopup.show(activity.viewPager);
		activity.collectNotice.setText("关注成功");
		// This toggles rather than sets true, so the result is correct only if isConcerned was
		// false before the request.
		activity.isConcerned = !activity.isConcerned;
		activity.sortAdapter.setLiked(activity.isConcerned);
	}

	@Override
	public void onFailure(String msg, int code) {
		ToastUtils.show(activity, msg);
	}
}
