/*
 * Handles the result of posting a comment from CityNewsAllCommtsActivity. On success it reloads
 * the list through the activity's onRefresh and shows a toast; on error it shows the error
 * content.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.ArticleCommentRequest;
import com.app.library.utils.ToastUtils;
import com.app.library.widget.pulltorefresh.PullToRefreshBase;

class AllCommentsPostCallback implements ArticleCommentRequest.ArticleCommentListener {

    final CityNewsAllCommtsActivity activity;

    AllCommentsPostCallback(CityNewsAllCommtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // The cast selects the onRefresh overload that takes a PullToRefreshBase.
        activity.onRefresh((PullToRefreshBase) null);
        ToastUtils.show(activity, "评论发表成功");
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);
    }
}
