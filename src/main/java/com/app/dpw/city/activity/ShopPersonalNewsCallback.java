/*
 * Appends each non-empty page of personal news to CityMessageBoxShopPersonalNewsActivity, advances
 * pageIndex and sets the title from the first loaded message.
 */
package com.app.dpw.city.activity;

import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.request.NewsMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class ShopPersonalNewsCallback implements NewsMessageApi.NewsMessageCallback {

    final CityMessageBoxShopPersonalNewsActivity activity;

    ShopPersonalNewsCallback(CityMessageBoxShopPersonalNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewsMessages(List<NewsMessage> messagesLoaded) {
        // The refresh indicator is stopped on both success and error.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(messagesLoaded)) {
            // pageIndex advances only for a non-empty page, so an empty reply repeats the same
            // page next time.
            activity.pageIndex++;
            activity.messages.addAll(messagesLoaded);
            activity.adapter.setItems(activity.messages);
            // Taken from the first message of the newest page, so each later page overwrites the
            // title and an empty page leaves it unchanged.
            activity.titleView.setText(messagesLoaded.get(0).message_title);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onError(String content, int flag) {
        // No toast on error; only the refresh indicator stops.
        activity.listView.onRefreshComplete();
    }
}
