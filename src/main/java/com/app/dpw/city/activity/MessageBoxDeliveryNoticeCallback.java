/*
 * Shows delivery notices in CityMessageBoxDeliveryNoticeActivity, replacing items with the latest
 * result rather than appending. No page index is kept. An empty or null result leaves the earlier
 * rows on screen and shows no message; errors stop the refresh and show a toast.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.MessageBoxDeliveryNoticeBean;
import com.app.dpw.city.request.DeliveryMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageBoxDeliveryNoticeCallback implements DeliveryMessageApi.DeliveryMessageCallback {
    final CityMessageBoxDeliveryNoticeActivity activity;

    MessageBoxDeliveryNoticeCallback(CityMessageBoxDeliveryNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeliveryMessages(List<MessageBoxDeliveryNoticeBean> beans) {
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(beans)) {
            // Cleared before adding, so each refresh shows exactly the returned notices with no
            // repeats.
            activity.items.clear();
            activity.items.addAll(beans);
            activity.adapter.setItems(activity.items);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
