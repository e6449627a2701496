/*
 * Applies one page of search results to SearchNewsActivity. A non-empty page is appended to
 * articleList and the list is shown. For an empty page, the refreshing and loadingMore flags
 * decide what is shown, and both flags are reset after any result.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.request.SearchNewsApi;
import com.app.dpw.shop.bean.Article;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class SearchNewsCallback implements SearchNewsApi.SearchNewsCallback {
	private final SearchNewsActivity activity;

	SearchNewsCallback(final SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onArticles(List<Article> articles) {
		activity.newsListView.onRefreshComplete();

		if (!CollectionUtils.isEmpty(articles)) {
			activity.newsListView.setVisibility(View.VISIBLE);
			activity.noSearchLayout.setVisibility(View.GONE);
			// Results are appended, so articleList grows across pages until an empty non-load-more
			// response clears it.
			activity.articleList.addAll(articles);
			activity.articleAdapter.setItems(activity.articleList);
		} else {
			// An empty page on refresh, or with neither flag set, clears the list and shows
			// noSearchLayout. Only an empty load-more page keeps the current results and toasts
			// no_more.
			if (activity.refreshing) {
				activity.articleList.clear();
				activity.articleAdapter.setItems(activity.articleList);
				activity.newsListView.setVisibility(View.GONE);
				activity.noSearchLayout.setVisibility(View.VISIBLE);
			} else if (activity.loadingMore) {
				ToastUtils.show(activity, R.string.no_more);
			} else {
				activity.articleList.clear();
				activity.articleAdapter.setItems(activity.articleList);
				activity.newsListView.setVisibility(View.GONE);
				activity.noSearchLayout.setVisibility(View.VISIBLE);
			}
		}
		// Both flags are cleared only on this path; onError leaves them as they were.
		activity.refreshing = false;
		activity.loadingMore = false;
	}

	@Override
	public void onError(final String msg, final int code) {
		activity.newsListView.onRefreshComplete();
		ToastUtils.show(activity, msg);
	}
}
