/*
 * Reacts to the news update request for NewsDetailActivity. Success shows a toast, sets RESULT_OK
 * and finishes without using the returned UpdateNews; errors show a toast and keep the screen
 * open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.bean.UpdateNews;
import com.app.dpw.shop.request.NewsUpdateRequest;
import com.app.library.utils.ToastUtils;

class NewsUpdateCallback implements NewsUpdateRequest.NewsUpdateCallback {

	final NewsDetailActivity activity;

	NewsUpdateCallback(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(UpdateNews updateNews) {
		ToastUtils.show(activity, "更新成功");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
