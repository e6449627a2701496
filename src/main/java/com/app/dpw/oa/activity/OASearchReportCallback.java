package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.request.OaReportRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

/**
 * Shows report search results: page 1 replaces the previous results, later pages append.
 */
class OASearchReportCallback implements OaReportRequest.ReportLoadListener {
    final OASearchActivity activity;
    OASearchReportCallback(OASearchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onReportsLoaded(OAReportListBean result) {
		// Runs first on both success and failure.
		activity.listView.onRefreshComplete();
		// Cleared on a first-page result, so later pages append to the reports already shown.
		if (activity.page == 1 && activity.reports != null && activity.reports.size() > 0) {
			activity.reports.clear();
		}
		// Checks result.data, not result itself; empty data on the first page switches to the
		// empty layout, empty data on a later page leaves the reports already shown.
		if (CollectionUtils.isEmpty(result.data)) {
			if (activity.page == 1) {
				activity.listView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.reports.addAll(result.data);
			activity.reportAdapter.setItems(activity.reports);
		}
	}

	@Override
	public void showError(String message, int code) {
		// On failure the current list and page are kept.
		activity.listView.onRefreshComplete();
		ToastUtils.show(activity, message);
	}
}
