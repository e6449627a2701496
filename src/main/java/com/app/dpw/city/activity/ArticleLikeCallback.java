/*
 * When a like request succeeds, marks the shown article as liked, adds one to its like count and
 * updates the label and icon; an error only shows a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.R;
import com.app.dpw.city.request.ClickZanApi;
import com.app.library.utils.ToastUtils;

class ArticleLikeCallback implements ClickZanApi.ZanCallback {

    final CityNewsArticleDetailActivity activity;

    ArticleLikeCallback(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onZanAdded(String result, int flag) {
        activity.article.is_zan = 1;
        // Counted locally rather than reloaded: 7 becomes 8, and the label shows 8 followed by its
        // fixed suffix.
        activity.article.count++;
        activity.likeNumTv.setText(activity.article.count + "人 点赞");
        activity.setLikeIcon(R.drawable.icon_good_appraise_red);

    }

    @Override
    public void onZanError(String error, int flag) {
        ToastUtils.show(activity, error);
    }
}
