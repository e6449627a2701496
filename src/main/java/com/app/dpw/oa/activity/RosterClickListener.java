/*
 * Click handler that calls the roster presenter's getClient on each click.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class RosterClickListener implements View.OnClickListener {
    final RosterActivity activity;
    RosterClickListener(RosterActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.presenter.getClient();
	}
}
