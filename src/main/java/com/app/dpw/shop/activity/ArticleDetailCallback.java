/*
 * Receives the article-detail request result for NewsArticleDetailActivity. A non-null detail is
 * stored on the activity and bound to its views, and errors are shown as a toast.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.ArticleDetail;
import com.app.dpw.shop.request.ArticleDetailRequest;
import com.app.library.utils.ToastUtils;

class ArticleDetailCallback implements ArticleDetailRequest.ArticleDetailCallback {

	final NewsArticleDetailActivity activity;

	ArticleDetailCallback(NewsArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ArticleDetail articleDetail) {
		// A null result leaves the stored article and the views untouched.
		if (articleDetail != null) {
			activity.article = articleDetail;
			activity.bindArticle(articleDetail);
		}
	}

	@Override
	public void onError(String errorMessage, int errorCode) {
		ToastUtils.show(activity, errorMessage);

	}

}
