package com.app.dpw.oa.activity;

import android.view.View;

import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.request.OaReportRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

/**
 * Shows report search results, replacing the previous results on each success.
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
		// Cleared before the empty check, so an empty result never leaves old reports behind.
		if (activity.reports != null && activity.reports.size() > 0) {
			activity.reports.clear();
		}
		// Checks result.data, not result itself; empty data switches to the empty layout.
		if (CollectionUtils.isEmpty(result.data)) {
			activity.listView.setVisibility(View.GONE);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		} else {
			activity.listView.setVisibility(View.VISIBLE);
			activity.emptyLayout.setVisibility(View.GONE);
			activity.reports.addAll(result.data);
			// The page advances only when reports arrived.
			activity.page++;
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
