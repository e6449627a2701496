/*
 * Shows the result of the company name uniqueness check on CompanyInitActivity's status icon, with
 * a toast when the name is taken or the request fails.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.request.StoreNameCheckRequest;
import com.app.library.utils.ToastUtils;

/**
 * 检测公司名称是否存在。
 *
 */
class CompanyInitNameCheckListener implements StoreNameCheckRequest.StoreNameCheckCallback {
	final CompanyInitActivity activity;

	CompanyInitNameCheckListener(CompanyInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNameChecked(int result) {
		// The icon is made visible on every result, and its image is chosen afterwards.
		activity.errorIv.setVisibility(View.VISIBLE);
		// A result of 0 means the name already exists and gets the hint icon; any other value gets
		// the tick.
		if (result == 0) {
			activity.errorIv.setImageResource(R.drawable.icon_hint);
			ToastUtils.show(activity, "公司名称已存在，请重新填写");
		} else {
			activity.errorIv.setImageResource(R.drawable.icon_tick);
		}

	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		activity.findViewById(R.id.error_iv).setVisibility(View.VISIBLE);
		ToastUtils.show(activity, errorMessage);
	}
}
