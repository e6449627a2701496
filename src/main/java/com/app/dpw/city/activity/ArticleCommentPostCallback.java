/*
 * After a comment is posted from the article detail screen, empties the comment list, raises the
 * shown total by one, clears the input and reloads the first comments.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.ArticleCommentRequest;
import com.app.library.utils.ToastUtils;

class ArticleCommentPostCallback implements ArticleCommentRequest.ArticleCommentListener {

    final CityNewsArticleDetailActivity activity;

    ArticleCommentPostCallback(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Cleared before the reload because ArticleCommentsCallback appends; without this the
        // first comments would appear twice.
        activity.comments.clear();
        // offset holds the comment total, so one new comment turns 5 into 6 and the label shows 6
        // in parentheses.
        activity.offset++;
        activity.commentTv.setText("评论(" + activity.offset + ")");
        activity.commentEt.setText("");
        activity.commentListPresenter.loadMoreComments(0, 5, activity.articleId);
        ToastUtils.show(activity, "评论发表成功");
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);

    }

}
