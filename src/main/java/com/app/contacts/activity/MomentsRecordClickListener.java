/*
 * Click handler that opens RongRecordActivity and then dismisses the dialog passed to the
 * constructor.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class MomentsRecordClickListener implements View.OnClickListener {
    final CommunicationMomentsActivity activity;
    final Dialog dialog;

    MomentsRecordClickListener(CommunicationMomentsActivity activity, Dialog instance) {
        this.activity = activity;
        this.dialog = instance;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, RongRecordActivity.class);
        // The dialog is closed only after the new screen has been started.
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
