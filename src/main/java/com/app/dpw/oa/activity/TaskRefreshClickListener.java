/*
 * Click handler that resets the task screen's page to 1 and asks its presenter for that page.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class TaskRefreshClickListener implements View.OnClickListener {
    final TaskActivity activity;
    TaskRefreshClickListener(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.page = 1;
		activity.presenter.requestListByPage(activity.page);
	}
}
