/*
 * Handles a page of the article list for NewsArticleManageActivity. It ends the pull-to-refresh,
 * appends new articles, advances the page counter, then toggles the empty layout and refreshes the
 * adapter; errors end the refresh and show a toast.
 */
package com.app.dpw.shop.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.shop.bean.Article;
import com.app.dpw.shop.request.ArticleListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ArticleManageCallback implements ArticleListRequest.ArticleListCallback {

	final NewsArticleManageActivity activity;

	ArticleManageCallback(NewsArticleManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(List<Article> articles) {
		// The refresh is ended on both the success and error paths, so the indicator stops whether
		// or not data came back.
		activity.listView.onRefreshComplete();

		if (CollectionUtils.isEmpty(articles)) {
		    ToastUtils.show(activity, "暂无更多");

		} else {
			activity.articles.addAll(articles);
			// The page counter moves only when a non-empty page arrived, so an empty reply leaves
			// the page number as it was.
			activity.page++;

		}
		// Visibility depends on the accumulated list, not on this page, so an empty later page
		// still shows the earlier articles.
		if (CollectionUtils.isEmpty(activity.articles)) {
			activity.findViewById(R.id.no_data_layout).setVisibility(
					View.VISIBLE);
			activity.listView.setVisibility(View.GONE);

		} else {
			activity.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);

		}
		activity.adapter.setItems(activity.articles);
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, errorMessage);

	}

}
