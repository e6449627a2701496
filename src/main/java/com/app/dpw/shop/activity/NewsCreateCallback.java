/*
 * Reacts to the news-create request for NewsInitActivity. Success shows a toast, returns RESULT_OK
 * and finishes; an error shows its message and keeps the screen open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.NewsCreateRequest;
import com.app.library.utils.ToastUtils;

class NewsCreateCallback implements NewsCreateRequest.NewsCreateCallback {

	final NewsInitActivity activity;

	NewsCreateCallback(NewsInitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(activity, "创建成功~");
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
