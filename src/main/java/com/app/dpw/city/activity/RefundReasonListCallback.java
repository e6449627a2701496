/*
 * Replaces CityMessageBoxRefundReasonActivity's message list with each non-empty reply. An empty
 * or null reply leaves the current list and adapter unchanged.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.MessageBoxRefundReasonBean;
import com.app.dpw.city.request.RefundApplyMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class RefundReasonListCallback implements RefundApplyMessageApi.RefundApplyMessageCallback {

    final CityMessageBoxRefundReasonActivity activity;

    RefundReasonListCallback(CityMessageBoxRefundReasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefundReasons(List<MessageBoxRefundReasonBean> messagesLoaded) {
        // The refresh indicator is stopped on both success and error.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(messagesLoaded)) {
            // Clearing first makes each reply a full replacement, so loading 4 reasons twice
            // leaves 4; no page counter is kept.
            activity.messages.clear();
            activity.messages.addAll(messagesLoaded);
            activity.adapter.setItems(activity.messages);
        }
    }

    @Override
    public void onError(String content, int flag) {
        activity.listView.onRefreshComplete();
        // On error the list stays as it was and only a toast appears.
        ToastUtils.show(activity, content);
    }
}
