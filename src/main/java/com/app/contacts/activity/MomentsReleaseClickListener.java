/*
 * Opens CommunicationReleaseMomentsActivity for a result and dismisses the dialog. The result
 * comes back to CommunicationMomentsActivity under request code 104.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.view.View;

class MomentsReleaseClickListener implements View.OnClickListener {
    final CommunicationMomentsActivity activity;
    final Dialog dialog;

    MomentsReleaseClickListener(CommunicationMomentsActivity activity, Dialog instance) {
        this.activity = activity;
        this.dialog = instance;
    }

    @Override
    public void onClick(View view) {
        activity.openActivityForResult(CommunicationReleaseMomentsActivity.class, 104);
        dialog.dismiss();
    }
}
