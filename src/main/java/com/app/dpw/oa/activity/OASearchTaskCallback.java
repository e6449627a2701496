package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OATaskListBean;
import com.app.dpw.oa.request.TaskListRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * Shows task search results: page 1 replaces the previous results, later pages append.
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
		// Old results are cleared on a first-page result, so later pages append to what was shown.
		if (activity.page == 1 && activity.tasks != null && activity.tasks.size() > 0) {
			activity.tasks.clear();
		}
		if (CollectionUtils.isEmpty(res)) {
			// An empty first page hides the list and shows the empty layout instead; an empty
			// later page leaves the tasks already shown.
			if (activity.page == 1) {
				activity.listView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.tasks.addAll(res);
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
