/*
 * Click handler that resets the report screen's page to 1 and loads that first page again.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class ReportRefreshClickListener implements View.OnClickListener {
    final ReportActivity activity;
    ReportRefreshClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.page = 1;
		activity.loadPage(activity.page);
	}
}
