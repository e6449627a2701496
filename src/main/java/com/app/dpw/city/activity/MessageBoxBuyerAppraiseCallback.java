/*
 * Handles each page of buyer comments for CityMessageBoxBuyerAppraiseActivity. Rows are appended
 * to items and shown through the adapter, and pageIndex advances by one. An empty page gives only
 * a toast, and every result first ends the pull-to-refresh.
 */
package com.app.dpw.city.activity;

import com.app.dpw.city.bean.MessageBoxCommentMessageBean;
import com.app.dpw.city.request.MessageCommentApi;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageBoxBuyerAppraiseCallback implements MessageCommentApi.MessageCommentListener {
    final CityMessageBoxBuyerAppraiseActivity activity;

    MessageBoxBuyerAppraiseCallback(CityMessageBoxBuyerAppraiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<MessageBoxCommentMessageBean> beans) {
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(beans)) {
            // Moves only when this page had rows. A reply with no rows keeps the index, so the
            // next load repeats the same request.
            activity.pageIndex++;
            activity.items.addAll(beans);

            activity.adapter.setItems(activity.items);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, error);
    }
}
