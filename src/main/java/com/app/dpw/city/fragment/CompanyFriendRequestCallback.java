/*
 * Turns the result of a friend application from CityCompanyDetailFragment into a toast on that
 * fragment's activity: a fixed "sent" message on success, or the given error text on failure.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.api.FriendApply;
import com.app.library.utils.ToastUtils;

/**
 * 加为好友请求回调
 */
class CompanyFriendRequestCallback implements FriendApply.FriendApplyCallback {

	final CityCompanyDetailFragment fragment;

	CompanyFriendRequestCallback(CityCompanyDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(fragment.getActivity(), "好友申请已发送");
	}

	@Override
	public void onError(String error, int errorCode) {
		ToastUtils.show(fragment.getActivity(), error);
	}
}
