/*
 * Appends loaded shop messages to CityMessageBoxShopMessageActivity's list, creating that list
 * first when the activity holds none. Errors and empty replies only stop the refresh indicator.
 */
package com.app.dpw.city.activity;

import com.app.dpw.bean.NewsMessage;
import com.app.dpw.city.request.NewsMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

class ShopMessageListCallback implements NewsMessageApi.NewsMessageCallback {

    final CityMessageBoxShopMessageActivity activity;

    ShopMessageListCallback(CityMessageBoxShopMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNewsMessages(List<NewsMessage> messagesLoaded) {
        // The refresh indicator is stopped first, on every path.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(messagesLoaded)) {
            // messages may be null here, so the else branch creates an ArrayList and the first
            // reply still has a list to go into.
            if (activity.messages != null) {
                activity.messages.addAll(messagesLoaded);
                // No page counter is advanced and no empty-reply message is shown in this
                // callback.
                activity.adapter.setItems(activity.messages);
            } else {
                activity.messages = new ArrayList<NewsMessage>();
                activity.messages.addAll(messagesLoaded);
                activity.adapter.setItems(activity.messages);
            }
        }
    }

    @Override
    public void onError(String content, int flag) {
        // No toast on error; the refresh indicator stopping is the only visible change.
        activity.listView.onRefreshComplete();
    }
}
