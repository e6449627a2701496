/*
 * Appends each page of company OA messages to CityMessageBoxOAMessageActivity's messages and
 * advances pageIndex. Unlike the other paged callbacks, an empty page gives no toast and simply
 * leaves list and index unchanged. Errors stop the refresh and show the message.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.MessageBoxOaCompanyMsgListBean;
import com.app.dpw.city.request.OaCompanyMessageApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageBoxOaMessageCallback implements OaCompanyMessageApi.OaCompanyMessageCallback {
    final CityMessageBoxOAMessageActivity activity;

    MessageBoxOaMessageCallback(CityMessageBoxOAMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOaCompanyMessages(List<MessageBoxOaCompanyMsgListBean> beans) {
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(beans)) {
            // Raised only for a page with rows. For example, an empty reply keeps the index, so
            // the next load repeats that page.
            activity.pageIndex++;
            activity.messages.addAll(beans);
            activity.adapter.setItems(activity.messages);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
