/*
 * Dialog button handler that only closes the dialog; it keeps the announcement screen but does
 * nothing else with it.
 */
package com.app.dpw.oa.activity;

import android.content.DialogInterface;

class AnnouncementDismissListener implements DialogInterface.OnClickListener {
    final AnnouncementActivity activity;
    AnnouncementDismissListener(AnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
