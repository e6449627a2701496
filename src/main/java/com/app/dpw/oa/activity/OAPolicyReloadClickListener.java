/*
 * Click handler that reloads the policy list starting again from page 1.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class OAPolicyReloadClickListener implements View.OnClickListener {
    final OAPolicyActivity activity;
    OAPolicyReloadClickListener(OAPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.loadPolicies(1);
	}
}
