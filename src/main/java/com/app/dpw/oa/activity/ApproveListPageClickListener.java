/*
 * Restarts ApproveListActivity's list from the first page on click: pageIndex is reset to 1 before
 * the presenter requests that page, so the two stay in step.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class ApproveListPageClickListener implements View.OnClickListener {
    final ApproveListActivity activity;

    ApproveListPageClickListener(ApproveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageIndex = 1;
        activity.listPresenter.requestPage(activity.pageIndex);
    }
}
