/*
 * Receives the categorised news list for the news desk fragment and, when it holds at least one
 * category, replaces the fragment's news list and displays it. A null or empty response leaves the
 * earlier list and view untouched, and errors appear as a toast.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.bean.NewsDeskDetailListBean;
import com.app.dpw.city.request.NewsDetailListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

/**
 * 新闻列表请求响应处理类
 */
class NewsDetailListCallback implements NewsDetailListApi.NewsDetailListListener {
    final CityNewsDeskNewsFragment fragment;

    /**
     * Create a new instance of the NewsDetailListCallback
     */
    NewsDetailListCallback(CityNewsDeskNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NewsDeskDetailListBean newsDeskDetailListBean) {
        if (newsDeskDetailListBean != null && !CollectionUtils.isEmpty(newsDeskDetailListBean.newsDeskDetailList)) {
            // The fragment keeps this list, which the item click listener later indexes by section
            // and position.
            fragment.newsList = newsDeskDetailListBean.newsDeskDetailList;
            fragment.showNews(fragment.newsList);
        }
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }
}
