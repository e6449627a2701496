/*
 * Click handler that resets the vote screen's page to 1 and loads votes from that first page.
 */
package com.app.dpw.oa.activity;

import android.view.View;

class OAVoteRefreshClickListener implements View.OnClickListener {
    final OAVoteActivity activity;
    OAVoteRefreshClickListener(OAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(View v) {
		activity.page = 1;
		activity.loadVotes(activity.page);
	}
}
