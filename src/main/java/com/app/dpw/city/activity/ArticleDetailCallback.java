/*
 * Fills CityNewsArticleDetailActivity from a loaded article. It stores the article, replaces the
 * comments with the article's own, binds the article views, sets the comment total and footer, and
 * binds the banners. A null result changes nothing.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.bean.Banner;
import com.app.dpw.city.bean.NewsArticleDetailBean;
import com.app.dpw.city.request.NewsArticleDetailRequest;
import com.app.dpw.common.BannerHelper;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class ArticleDetailCallback implements NewsArticleDetailRequest.NewsArticleDetailListener {

    final CityNewsArticleDetailActivity activity;

    ArticleDetailCallback(CityNewsArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArticleLoaded(NewsArticleDetailBean result) {
        if (result != null) {
            // Assigned before bindArticle and before comment_count is read below through
            // activity.article.
            activity.article = result;
            activity.comments.clear();
            // result.comment is added without a null check, so the reply must carry a comment
            // list, even an empty one.
            activity.comments.addAll(result.comment);
            activity.bindArticle();
            if (activity.article.comment_count != null) {
                // comment_count is a string; Integer.valueOf turns "12" into 12 and throws
                // NumberFormatException for anything that is not a plain integer.
                activity.offset = Integer.valueOf(activity.article.comment_count);
                // With a total of 0 the adapter is not updated and keeps its earlier items; above
                // 0, a total of 8 shows the footer and 3 hides it.
                if (activity.offset > 0) {
                    if (activity.offset > 5) {
                        activity.footerView.setVisibility(View.VISIBLE);
                    } else {
                        activity.footerView.setVisibility(View.GONE);
                    }
                    activity.commentAdapter.setItems(activity.comments);
                } else {
                    activity.footerView.setVisibility(View.GONE);
                }
            }
            List<Banner> banners = new ArrayList<Banner>();
            for (int i = 0; i < result.banner.size(); i++) {
                Banner banner = new Banner();
                banner.x2 = result.banner.get(i).img;
                banners.add(i, banner);
            }
            BannerHelper.bindBanners(activity.adBanner, result.banner);
        }
    }

    @Override
    public void onError(String content, int flag) {
        ToastUtils.show(activity, content);

    }

}
