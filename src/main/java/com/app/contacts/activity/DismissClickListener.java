/*
 * View click handler that dismisses the dialog it was built with, and the click does nothing else.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CommunicationOtherMomentsActivity activity;
    final Dialog dialog;

    DismissClickListener(CommunicationOtherMomentsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
