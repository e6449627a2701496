/*
 * After an article type is added, closes the popup, clears the name field and refreshes the list;
 * on failure only the error is toasted.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.ArticleType;
import com.app.dpw.shop.request.ArticleTypeAddRequest;
import com.app.library.utils.ToastUtils;

/**
 * 添加文章类型回调监听。
 *
 */
class NewsTypeAddListener implements ArticleTypeAddRequest.ArticleTypeAddCallback {
	final NewsSelectTypeActivity activity;

	NewsTypeAddListener(NewsSelectTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ArticleType result) {
		activity.typePopup.dismiss();
		activity.typeNameEdit.setText("");
		activity.onRefresh(activity.listView);
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		ToastUtils.show(activity, errorMessage);

	}
}
