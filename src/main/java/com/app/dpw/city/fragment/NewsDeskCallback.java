/*
 * Handles each page of the news desk list for its fragment. A non-empty page is appended to
 * newsList, advances pageIndex and re-attaches the last-item listener for the next page. An empty
 * page shows the blank placeholder when nothing is loaded, or otherwise ends paging with a toast.
 * Success and error both set isIdle to false and finish the pull-to-refresh animation.
 */
package com.app.dpw.city.fragment;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.dpw.city.request.NewsListApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 新闻列表请求响应处理类
 */
class NewsDeskCallback implements NewsListApi.NewsListListener {
    final CityNewsDeskFragment fragment;

    /**
     * Create a new instance of the NewsDeskCallback
     */
    NewsDeskCallback(CityNewsDeskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<NewsDeskBean> list) {
        fragment.isIdle = false;
        fragment.pullListView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(list)) {
            fragment.newsList.addAll(list);
            fragment.pageIndex++;
            fragment.pullListView.setOnLastItemVisibleListener(fragment);
            fragment.pullListView.setVisibility(View.VISIBLE);
            fragment.findView(R.id.blank_tv).setVisibility(View.GONE);
        } else {
            // Removing the last-item listener here stops further page requests once a page comes
            // back empty after earlier ones.
            if (CollectionUtils.isEmpty(fragment.newsList)) {
                fragment.findView(R.id.blank_tv).setVisibility(View.VISIBLE);
            } else {
                ToastUtils.show(fragment.getActivity(), R.string.no_more);
                fragment.pullListView.setOnLastItemVisibleListener(null);
            }
        }
        // The adapter always receives the full accumulated list rather than just the new page.
        fragment.newsAdapter.setItems(fragment.newsList);
    }

    @Override
    public void onError(String errorMsg, int errorNo) {
        fragment.isIdle = false;
        fragment.pullListView.onRefreshComplete();
        ToastUtils.show(fragment.getActivity(), errorMsg);
    }

}
