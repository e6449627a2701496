/*
 * Runnable that scrolls the policy details screen's scroll view back to its top when run.
 */
package com.app.dpw.oa.activity;

import android.widget.ScrollView;

class OAPolicyDetailsScrollTask implements Runnable {
    final OAPolicyDetailsActivity activity;
    OAPolicyDetailsScrollTask(OAPolicyDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
