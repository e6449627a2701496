/*
 * Click handler that resets the permission screen's page index to 1 and loads that first page
 * again.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class OAPermissionDynamicClickListener implements View.OnClickListener {
    final OAPermissionDynamicActivity activity;
    OAPermissionDynamicClickListener(OAPermissionDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {	
		activity.pageIndex = 1;
		activity.loadPage(activity.pageIndex);
	}
}
