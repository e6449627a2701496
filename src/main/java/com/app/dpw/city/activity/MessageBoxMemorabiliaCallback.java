/*
 * Appends each page of event entries to CityMessageBoxMemorabiliaActivity's items and moves
 * pageIndex on by one. An empty or null page shows a toast and keeps the index. Errors stop the
 * refresh and show the server's message.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.OAEventsListBean;
import com.app.dpw.oa.request.EventListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageBoxMemorabiliaCallback implements EventListRequest.EventListListener {
    final CityMessageBoxMemorabiliaActivity activity;

    MessageBoxMemorabiliaCallback(CityMessageBoxMemorabiliaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventsLoaded(List<OAEventsListBean> beans) {
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(beans)) {
            // The index moves only when rows came back, so an empty page is asked for again on the
            // next pull.
            activity.pageIndex++;
            activity.items.addAll(beans);
            activity.adapter.setItems( activity.items);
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
