/*
 * Handles the result of posting a comment in CityAllCommentActivtiy. On success it reloads the
 * comments by calling the activity's refresh handler directly, then toasts; errors only toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.ArticleCommentRequest;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;

class CommentPublishCallback implements ArticleCommentRequest.ArticleCommentListener {
	private final CityAllCommentActivtiy activity;

	CommentPublishCallback(CityAllCommentActivtiy activtiy) {
		this.activity = activtiy;
	}

	@Override
	public void onSuccess() {
		// The cast selects the PullToRefreshBase overload of onRefresh, and null is passed because
		// no pull gesture started this refresh.
		activity.onRefresh((PullToRefreshBase) null);
		ToastUtils.show(activity, "评论发表成功");
	}

	@Override
	public void onError(String msg, int code) {
		ToastUtils.show(activity, msg);
	}
}
