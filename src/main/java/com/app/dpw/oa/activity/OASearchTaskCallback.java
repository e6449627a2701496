package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Shows task search results, replacing the previous results on each success.
 */
class OASearchTaskCallback implements TaskListRequest.TaskListListener {
    final OASearchActivity activity;
    OASearchTaskCallback(OASearchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(List<OATaskListBean> res) {
		// Runs first on both success and failure, before any data is handled.
		activity.listView.onRefreshComplete();
		// Old results are cleared before the empty check, so an empty response also leaves no
		// stale rows.
		if (activity.tasks != null && activity.tasks.size() > 0) {
			activity.tasks.clear();
		}
		if (CollectionUtils.isEmpty(res)) {
			// An empty response hides the list and shows the empty layout instead.
			activity.listView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.tasks.addAll(res);
			// The page advances only when results arrived.
			activity.page++;
			activity.taskAdapter.setItems(activity.tasks);
		}
	}

	@Override
	public void onFailure(String message, int code) {
		// Previous results and the page count are left as they were on failure.
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, message);
	}
}
