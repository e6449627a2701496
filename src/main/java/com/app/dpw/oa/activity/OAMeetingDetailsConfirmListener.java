/*
 * Dialog confirm handler that deletes the meeting shown on the details screen, then closes the
 * dialog.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class OAMeetingDetailsConfirmListener implements DialogInterface.OnClickListener {
    final OAMeetingDetailsActivity activity;
    OAMeetingDetailsConfirmListener(OAMeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		// The id is read from the activity at click time, not captured at construction.
		activity.deletePresenter.deleteMeeting(activity.meetingBean.id);
		dialog.dismiss();
	}
}
