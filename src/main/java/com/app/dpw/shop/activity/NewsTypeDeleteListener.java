/*
 * After an article type is deleted on the server, records its id, removes it from the local list
 * and refreshes.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.request.ArticleTypeDeleteRequest;
import com.app.library.utils.ToastUtils;

/**
 * 删除文章类型响应监听。
 *
 */
class NewsTypeDeleteListener implements ArticleTypeDeleteRequest.ArticleTypeDeleteCallback {
	final NewsSelectTypeActivity activity;

	NewsTypeDeleteListener(NewsSelectTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		// The id must be read before remove() at selectedPosition, because removal shifts later
		// items down and the position would then point at the next type.
		activity.selectedList.add(activity.articleTypes.get(activity.selectedPosition).ac_id);
		activity.hasSelectedList = true;
		activity.typePopup.dismiss();
		activity.articleTypes.remove(activity.selectedPosition);
		activity.onRefresh(activity.listView);
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		ToastUtils.show(activity, errorMessage);
	}
}
