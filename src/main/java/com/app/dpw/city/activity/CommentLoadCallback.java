/*
 * Receives a page of comments for the all-comments screen and appends it to the screen's list. It
 * shows the new running count and advances the page number; on error it shows the message as a
 * toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.request.StoreCommentListRequest;
import com.app.dpw.shop.bean.Comment;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class CommentLoadCallback implements StoreCommentListRequest.StoreCommentListListener {

    CommentLoadCallback(CityAllCommentActivtiy activity) {
        this.activity = activity;
    }

    final CityAllCommentActivtiy activity;

    @Override
    public void onCommentsLoaded(List<Comment> commentList) {
        // The refresh indicator is stopped first on every response, including an empty one.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(commentList)) {
            activity.comments.addAll(commentList);
            activity.commentCountText.setText(activity.comments.size() + "");
            // page advances only when the reply had items, so an empty reply leaves the next
            // request on the same page.
            activity.page++;
            activity.adapter.setItems(activity.comments);
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
