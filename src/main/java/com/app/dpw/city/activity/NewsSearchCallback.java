/*
 * Handles a page of news search results by appending it to the screen's list and showing the list.
 * For an empty page it chooses between the no-result view and a "no more" toast by the refreshing
 * and loadingMore flags. Both flags are cleared after every result; an error only stops the
 * refresh and toasts.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.bean.NewsDeskBean;
import com.app.dpw.city.request.NewsSearchRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class NewsSearchCallback implements NewsSearchRequest.NewsSearchListener {

    NewsSearchCallback(SearchNewsActivity activity) {
        this.activity = activity;
    }

    final SearchNewsActivity activity;

    @Override
    public void onNewsLoaded(List<NewsDeskBean> list) {
        activity.newsListView.onRefreshComplete();
        // Items accumulate across pages, and the adapter is given the whole list each time.
        if (!CollectionUtils.isEmpty(list)) {
            activity.newsListView.setVisibility(View.VISIBLE);
            activity.noSearchLayout.setVisibility(View.GONE);
            activity.newsDeskList.addAll(list);
            activity.newsDeskAdapter.setItems(activity.newsDeskList);
        } else if (activity.refreshing) {
            activity.newsDeskList.clear();
            activity.newsDeskAdapter.setItems(activity.newsDeskList);
            activity.newsListView.setVisibility(View.GONE);
            activity.noSearchLayout.setVisibility(View.VISIBLE);
        } else if (activity.loadingMore) {
            // With loadingMore set, an empty page means nothing more arrived, so the items already
            // shown are kept.
            ToastUtils.show(activity, R.string.no_more);
        } else {
            // An empty first load with neither flag set is handled the same way as an empty
            // refresh.
            activity.newsDeskList.clear();
            activity.newsDeskAdapter.setItems(activity.newsDeskList);
            activity.newsListView.setVisibility(View.GONE);
            activity.noSearchLayout.setVisibility(View.VISIBLE);
        }

        activity.refreshing = false;
        activity.loadingMore = false;
    }

    @Override
    public void onError(String message, int code) {
        activity.newsListView.onRefreshComplete();
        ToastUtils.show(activity, message);
    }
}
