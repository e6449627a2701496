/*
 * Appends loaded order messages to CityMessageBoxOrderMessageActivity's list and toggles tipsView:
 * hidden when messages arrive, shown when the reply is null or empty.
 */
package com.app.dpw.city.activity;

import android.view.View;

import com.app.dpw.city.bean.MessageBoxOrderMessageListBean;
import com.app.dpw.city.request.OrderMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class OrderMessageListCallback implements OrderMessageApi.OrderMessageCallback {

    final CityMessageBoxOrderMessageActivity activity;

    OrderMessageListCallback(CityMessageBoxOrderMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOrderMessages(List<MessageBoxOrderMessageListBean> messagesLoaded) {
        // The refresh indicator is stopped on both success and error.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(messagesLoaded)) {
            // Messages are only appended here and never cleared, and no page counter is kept; any
            // reset before a fresh load has to happen in the activity.
            activity.messages.addAll(messagesLoaded);
            activity.adapter.setItems(activity.messages);
            activity.tipsView.setVisibility(View.GONE);
        } else {
            // Shown on an empty reply even when earlier messages are already listed.
            activity.tipsView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String content, int flag) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, content);
    }
}
