/*
 * Appends each page of reports loaded for CityMessageBoxReportActivity from bean.data and advances
 * pageIndex. An empty page shows a no-more toast instead.
 */
package com.app.dpw.city.activity;

import com.app.dpw.oa.bean.OAReportListBean;
import com.app.dpw.oa.request.OaReportRequest;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

class ReportListCallback implements OaReportRequest.ReportLoadListener {

    final CityMessageBoxReportActivity activity;

    ReportListCallback(CityMessageBoxReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReportsLoaded(OAReportListBean bean) {
        // The refresh indicator is stopped on both success and error.
        activity.listView.onRefreshComplete();
        // bean itself is dereferenced, so it must not be null; only bean.data may be null or
        // empty.
        if (!CollectionUtils.isEmpty(bean.data)) {
            // pageIndex advances only for a non-empty page, so an empty reply repeats the same
            // page next time.
            activity.pageIndex++;
            activity.reports.addAll(bean.data);
            activity.adapter.setItems(activity.reports);
        } else {
            ToastUtils.show(activity, "暂无更多");
        }
    }

    @Override
    public void showError(String msg, int errorCode) {
        activity.listView.onRefreshComplete();
        ToastUtils.show(activity, msg);
    }
}
