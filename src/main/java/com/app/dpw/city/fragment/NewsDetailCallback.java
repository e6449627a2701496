/*
 * Receives the news detail response: a non-null result is stored on the fragment as detailBean and
 * then rendered, a null result is ignored, and an error message is shown as a toast.
 */
package com.app.dpw.city.fragment;

import com.app.dpw.city.bean.NewsDeskDetailsBean;
import com.app.dpw.city.request.NewsDetailApi;
import com.app.library.utils.ToastUtils;

/**
 * 新闻详情请求响应处理类
 */
class NewsDetailCallback implements NewsDetailApi.NewsDetailListener {
    final CityNewsDeskNewsDetailFragment fragment;

    /**
     * Create a new instance of the NewsDetailCallback
     */
    NewsDetailCallback(CityNewsDeskNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(NewsDeskDetailsBean newsDetailsBean) {
        if (newsDetailsBean != null) {
            fragment.detailBean = newsDetailsBean;
            fragment.showDetail(newsDetailsBean);
        }
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }

}
