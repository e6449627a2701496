/*
 * Fills the keyword search results list page by page. A non-empty page hides the hot-keyword and
 * no-result layouts and shows the list. An empty page clears the list and shows both layouts,
 * unless it came from load-more, which only toasts. On error, a load-more page index is stepped
 * back.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.R;
import com.app.dpw.city.bean.SearchKeyResultItem;
import com.app.dpw.city.request.SearchApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class SearchKeyResultCallback implements SearchApi.SearchCallback {

    SearchKeyResultCallback(SearchKeyActivity activity) {
        this.activity = activity;
    }

    final SearchKeyActivity activity;

    @Override
    public void onSearchResults(List<SearchKeyResultItem> resultList) {
        activity.resultListView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(resultList)) {
            activity.noSearchLayout.setVisibility(View.GONE);
            activity.hotKeywordLayout.setVisibility(View.GONE);
            activity.resultListView.setVisibility(View.VISIBLE);
            activity.resultList.addAll(resultList);
            // resultList accumulates every page and the adapter always shows all of them.
            activity.resultAdapter.setItems(activity.resultList);
        } else if (activity.refreshing) {
            // The refresh and first-load empty branches are the same: both show the hot keywords
            // together with the no-result layout.
            activity.resultList.clear();
            activity.resultAdapter.setItems(activity.resultList);
            activity.resultListView.setVisibility(View.GONE);
            activity.hotKeywordLayout.setVisibility(View.VISIBLE);
            activity.noSearchLayout.setVisibility(View.VISIBLE);
        } else if (activity.loadingMore) {
            // pageIndex is left as it is here, unlike in onError.
            ToastUtils.show(activity, R.string.no_more);
        } else {
            activity.resultList.clear();
            activity.resultAdapter.setItems(activity.resultList);
            activity.resultListView.setVisibility(View.GONE);
            activity.hotKeywordLayout.setVisibility(View.VISIBLE);
            activity.noSearchLayout.setVisibility(View.VISIBLE);
        }

        activity.refreshing = false;
        activity.loadingMore = false;
    }

    @Override
    public void onError(String message, int code) {
        activity.resultListView.onRefreshComplete();
        // A failed load-more gives its page back; the flags reset as after a result.
        if (activity.loadingMore) {
            // For example, a pageIndex of 3 when a load-more fails becomes 2.
            activity.pageIndex--;
        }
        activity.refreshing = false;
        activity.loadingMore = false;
        ToastUtils.show(activity, message);
    }
}
