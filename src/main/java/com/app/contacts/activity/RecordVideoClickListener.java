/*
 * Click handler that starts RongRecordActivity without asking for a result, then dismisses the
 * dialog it was built with.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class RecordVideoClickListener implements View.OnClickListener {
    final CommunicationOtherMomentsActivity activity;
    final Dialog dialog;

    RecordVideoClickListener(CommunicationOtherMomentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, RongRecordActivity.class));
        this.dialog.dismiss();
    }
}
