/*
 * Appends each page of permission changes loaded for CityMessageBoxPermissionsChangeActivity and
 * advances pageIndex. An empty or null page shows a no-more toast and keeps the index.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.OAPermissionDynamicBean;
import com.app.dpw.oa.request.PermissionDynamicListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class PermissionChangeListCallback implements PermissionDynamicListRequest.PermissionDynamicListCallback {

    final CityMessageBoxPermissionsChangeActivity activity;

    PermissionChangeListCallback(CityMessageBoxPermissionsChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDynamicsLoaded(List<OAPermissionDynamicBean> dataLoaded) {
        // The refresh indicator is stopped on both success and error.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(dataLoaded)) {
            // pageIndex advances only for a non-empty page, so after an empty reply the next
            // request asks for the same page.
            activity.pageIndex++;
            activity.messages.addAll(dataLoaded);
            // The adapter gets the whole accumulated list, not only the new page.
            activity.adapter.setItems(activity.messages);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
