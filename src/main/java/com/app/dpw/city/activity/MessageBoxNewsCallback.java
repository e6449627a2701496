/*
 * Shows news messages in CityMessageBoxNewsMessageActivity by replacing items with each non-empty
 * result. An empty or null result keeps the old rows. The error path only stops the refresh
 * indicator and shows no toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.request.NewsMessageListApi;
import com.app.library.utils.CollectionUtils;

import java.util.List;

class MessageBoxNewsCallback implements NewsMessageListApi.NewsMessageListCallback {
    final CityMessageBoxNewsMessageActivity activity;

    MessageBoxNewsCallback(CityMessageBoxNewsMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewsMessages(List<NewsMessage> beans) {
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(beans)) {
            // Replace rather than append, so pulling again does not stack duplicate news rows.
            activity.items.clear();
            activity.items.addAll(beans);
            activity.adapter.setItems(activity.items);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        // Error text and code are not shown; the list stays as it was.
        activity.listView.onRefreshComplete();
    }
}
