/*
 * Touch handler that closes the vote screen's popup menu on each touch without consuming it.
 */
package com.app.dpw.oa.activity;

import android.view.MotionEvent;
import android.view.View;

class OAVoteTouchListener implements View.OnTouchListener {
    final OAVoteActivity activity;
    OAVoteTouchListener(OAVoteActivity activity) {
        this.activity = activity;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.popupMenu.dismiss();
		return false;
	}
}
