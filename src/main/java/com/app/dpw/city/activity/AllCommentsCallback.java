/*
 * Receives one page of comments for CityNewsAllCommtsActivity, appends it to the activity's
 * comments list and shows how many comments are now held.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.NewsCommentBean;
import com.app.dpw.city.request.NewsCommentRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class AllCommentsCallback implements NewsCommentRequest.NewsCommentListener {

    final CityNewsAllCommtsActivity activity;

    AllCommentsCallback(CityNewsAllCommtsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentsLoaded(List<NewsCommentBean> comments) {
        // The refresh spinner is stopped first on both success and error, so the list never stays
        // in its loading state.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(comments)) {
            activity.comments.addAll(comments);
            // page advances only for a non-empty page, so after an empty reply the next load asks
            // for the same page again.
            activity.page++;
            activity.adapter.setItems(activity.comments);
        }
        // Shows the local count, not a server total: two pages of 10 comments show 20.
        activity.commentCountTv.setText(activity.comments.size() + "");

    }

    @Override
    public void onError(String content, int flag) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, content);
    }
}
