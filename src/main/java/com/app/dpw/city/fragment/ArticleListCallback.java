/*
 * Handles the result of an article list request for the city news fragment, writing straight into
 * that fragment's fields. A non-empty page is appended to the accumulated articles, advances the
 * page counter and shows the list. An empty page either shows the blank placeholder, when nothing
 * is loaded yet, or ends paging. Both results first set isBusy to false and finish the
 * pull-to-refresh animation.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.request.ArticleListApi;
import com.app.dpw.shop.bean.Article;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 文章列表请求响应处理类
 */
class ArticleListCallback implements ArticleListApi.ArticleListListener {
    final CityNewsFragment fragment;

    /**
     * Create a new instance of the ArticleListCallback
     */
    ArticleListCallback(CityNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<Article> articleList) {
        fragment.isBusy = false;
        fragment.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(articleList)) {
            fragment.articles.addAll(articleList);
            // The page counter advances only after a non-empty page, so it stays put after an
            // empty page or an error.
            fragment.page++;
            // Re-attaches the fragment as last-item listener so reaching the bottom can ask for
            // the next page.
            fragment.listView.setOnLastItemVisibleListener(fragment);
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.findView(R.id.blank_tv).setVisibility(View.GONE);
        } else {
            // Empty with no earlier articles means nothing to show; empty after earlier pages
            // means the end, so the last-item listener is removed to stop further loads.
            if (CollectionUtils.isEmpty(fragment.articles)) {
                fragment.findView(R.id.blank_tv).setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(fragment.getActivity(), R.string.no_more);
                fragment.listView.setOnLastItemVisibleListener(null);
            }
        }
        // The adapter gets the whole accumulated list on every success, the empty branches
        // included.
        fragment.adapter.setItems(fragment.articles);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        fragment.isBusy = false;
        fragment.listView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }

}
