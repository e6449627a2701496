/*
 * Appends each loaded page of approvals to CityMessageBoxApproveActivity's items and advances
 * pageIndex. An empty or null page leaves both unchanged and shows a toast. The failure path only
 * stops the refresh and shows the message.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.ApproveListBean;
import com.app.dpw.oa.request.ApproveListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class MessageBoxApproveCallback implements ApproveListRequest.ApproveListListener {
    final CityMessageBoxApproveActivity activity;

    MessageBoxApproveCallback(CityMessageBoxApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onApproveListLoaded(List<ApproveListBean> t) {
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(t)) {
            // Advanced only when rows arrive. For example, after loads returning 10, 10 and 0
            // rows, pageIndex has moved twice and the next pull repeats the third request.
            activity.pageIndex++;
            activity.items.addAll(t);
            activity.adapter.setItems(activity.items);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onApproveListFailed(String msg, int errorType) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
