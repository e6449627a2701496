/*
 * Handles user messages loaded for CityMessageBoxUserMessageActivity. When messages arrive and the
 * activity already has a list, they are appended and tipsTv is hidden; an empty or null reply
 * shows tipsTv.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.request.NewsMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class UserMessageCallback implements NewsMessageApi.NewsMessageCallback {

    final CityMessageBoxUserMessageActivity activity;

    UserMessageCallback(CityMessageBoxUserMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewsMessages(List<NewsMessage> messagesLoaded) {
        // The refresh indicator is stopped first, on every path.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(messagesLoaded)) {
            if (activity.messages != null) {
                activity.messages.addAll(messagesLoaded);
                // The adapter gets the whole accumulated list, and no page counter is advanced in
                // this callback.
                activity.adapter.setItems(activity.messages);
                activity.tipsTv.setVisibility(View.GONE);
            } else {
                activity.messages = new ArrayList<NewsMessage>();
                ToastUtils.show(activity, "暂无更多");
            }
        } else {
            // Shown on an empty or null reply even when earlier messages are already listed.
            activity.tipsTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String content, int flag) {
        // No toast on error; only the refresh indicator stops.
        activity.listView.onRefreshComplete();
    }
}
