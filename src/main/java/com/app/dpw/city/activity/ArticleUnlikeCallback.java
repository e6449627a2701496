/*
 * When an unlike request succeeds, marks the shown article as not liked, subtracts one from its
 * like count and restores the plain icon; an error only shows a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.R;
import com.app.dpw.city.request.CancelZanApi;
import com.app.library.utils.ToastUtils;

class ArticleUnlikeCallback implements CancelZanApi.ZanCallback {

    final CityNewsArticleDetailActivity activity;

    ArticleUnlikeCallback(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onZanCancelled(String result, int flag) {
        activity.article.is_zan = 0;
        // Counted locally, so 8 becomes 7, the reverse of the increment in ArticleLikeCallback.
        activity.article.count--;
        activity.likeNumTv.setText(activity.article.count + "人 点赞");
        activity.setLikeIcon(R.drawable.icon_good_appraise);
    }

    @Override
    public void onZanError(String error, int flag) {
        ToastUtils.show(activity, error);
    }
}
