/*
 * Appends each page of tasks loaded for CityMessageBoxTaskAssignedActivity and advances page. An
 * empty or null page shows a no-more toast instead.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

class TaskAssignedCallback implements TaskListRequest.TaskListListener {

    final CityMessageBoxTaskAssignedActivity activity;

    TaskAssignedCallback(CityMessageBoxTaskAssignedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OATaskListBean> dataLoaded) {
        // The refresh indicator is stopped on both success and failure.
        activity.listView.onRefreshComplete();
        if (!CollectionUtils.isEmpty(dataLoaded)) {
            // page advances only for a non-empty page, so after an empty reply the next request
            // repeats the same page.
            activity.page++;
            activity.tasks.addAll(dataLoaded);
            // The adapter gets the whole accumulated list, not just this page.
            activity.adapter.setItems(activity.tasks);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void onFailure(String msg, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
