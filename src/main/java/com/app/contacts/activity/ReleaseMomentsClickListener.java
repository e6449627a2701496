package com.app.contacts.activity;

import android.app.Dialog;
import android.view.View;

class ReleaseMomentsClickListener implements View.OnClickListener {
    final CommunicationOtherMomentsActivity activity;
    final Dialog dialog;

    ReleaseMomentsClickListener(CommunicationOtherMomentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Request code 104 tags the result delivered back to this activity; the chooser closes
        // after.
        this.activity.openActivityForResult(CommunicationReleaseMomentsActivity.class, 104);
        this.dialog.dismiss();
    }
}
