/*
 * Pull-to-refresh handler run when the log list's last item shows; it either loads the activity's
 * current page or shows a no-more-data toast.
 */
package com.app.dpw.oa.activity;

import com.app.library.widget.pulltorefresh.PullToRefreshBase;
import com.app.library.utils.ToastUtils;

class OALogLaunchLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final OALogLaunchActivity activity;
    OALogLaunchLoadMoreListener(OALogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onLastItemVisible() {
		// With page 3 the limit is (3-1)*20 = 40, so fewer than 40 logs shows the toast instead of
		// requesting page 3.
		if (activity.logs.size() < (activity.page-1)*20) {
			ToastUtils.show(activity, "没有更多数据");
		} else {
			activity.loadPage(activity.page);
		}
	}
}
