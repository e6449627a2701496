/*
 * Appends comments loaded for the article detail screen and shows the footer only when the article
 * has more than five comments in total.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.city.bean.NewsCommentBean;
import com.app.dpw.city.request.NewsCommentRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ArticleCommentsCallback implements NewsCommentRequest.NewsCommentListener {

    final CityNewsArticleDetailActivity activity;

    ArticleCommentsCallback(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCommentsLoaded(List<NewsCommentBean> comments) {
        if (!CollectionUtils.isEmpty(comments)) {
            activity.comments.addAll(comments);
        }
        // offset is the article's total, not the number loaded: a total of 6 shows the footer and
        // 5 hides it.
        if (activity.offset > 5) {
            activity.footerView.setVisibility(View.VISIBLE);
        } else {
            activity.footerView.setVisibility(View.GONE);
        }
        // Runs even on an empty reply, so the adapter also reflects a list that
        // ArticleCommentPostCallback has just cleared.
        activity.commentAdapter.setItems(activity.comments);
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);

    }

}
