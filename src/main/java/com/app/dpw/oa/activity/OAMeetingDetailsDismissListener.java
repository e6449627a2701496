/*
 * Dialog button handler that only closes the dialog; the meeting details activity it stores is not
 * used.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class OAMeetingDetailsDismissListener implements DialogInterface.OnClickListener {
    final OAMeetingDetailsActivity activity;
    OAMeetingDetailsDismissListener(OAMeetingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
