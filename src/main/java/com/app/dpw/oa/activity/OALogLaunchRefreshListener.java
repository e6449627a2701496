/*
 * Pull-to-refresh handler for the log list that resets the activity's page counter to 1 and loads
 * that first page again.
 */
package com.app.dpw.oa.activity;

import android.widget.ListView;

import com.app.library.widget.pulltorefresh.PullToRefreshBase;

class OALogLaunchRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final OALogLaunchActivity activity;
    OALogLaunchRefreshListener(OALogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.page = 1;
		activity.loadPage(activity.page);
	}
}
