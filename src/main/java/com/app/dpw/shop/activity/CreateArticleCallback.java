/*
 * Reacts to the article-create request for NewsCreateArticleActivity. Success shows a confirmation
 * toast, closes the popup, sets RESULT_OK and finishes; an error only shows its message and leaves
 * the form open.
 */
package com.app.dpw.shop.activity;

import android.app.Activity;

import com.app.dpw.shop.request.ArticleCreateRequest;
import com.app.library.utils.ToastUtils;

class CreateArticleCallback implements ArticleCreateRequest.ArticleCreateCallback {

	final NewsCreateArticleActivity activity;

	CreateArticleCallback(NewsCreateArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		ToastUtils.show(activity, "文章发布成功");
		activity.popupWindow.dismiss();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);
	}

}
