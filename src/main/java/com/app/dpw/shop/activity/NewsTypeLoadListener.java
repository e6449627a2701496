/*
 * Applies a loaded batch of article types. It ends the pull-to-refresh, appends any results to
 * articleTypes, and switches between the empty-state layout and the list based on the accumulated
 * list rather than on this batch alone.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.ArticleType;
import com.app.dpw.shop.request.ArticleTypeListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 文章类型加载监听器。
 *
 */
class NewsTypeLoadListener implements ArticleTypeListRequest.ArticleTypeListCallback {
	final NewsSelectTypeActivity activity;

	NewsTypeLoadListener(NewsSelectTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<ArticleType> result) {
		activity.listView.onRefreshComplete();
		// An empty batch only toasts, and entries loaded earlier remain.
		if (CollectionUtils.isEmpty(result)) {
			ToastUtils.show(activity, "暂无更多");
		} else {
			activity.articleTypes.addAll(result);
		}
		// Example: with two types already loaded, an empty batch keeps the list visible and shows
		// the toast; with nothing loaded, an empty batch shows the no-data layout.
		if (CollectionUtils.isEmpty(activity.articleTypes)) {
			activity.findViewById(R.id.no_data_layout).setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			activity.typeAdapter.setItems(activity.articleTypes);
		}
	}

	@Override
	public void onError(String errorMessage, int errorNo) {
		// The refresh indicator is stopped on errors too, so it does not keep spinning.
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, errorMessage);
	}
}
