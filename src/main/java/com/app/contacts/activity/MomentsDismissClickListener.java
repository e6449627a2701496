/*
 * Click handler that closes the Dialog passed to the constructor when its view is clicked. No
 * moments state or request is touched.
 */
package com.app.contacts.activity;

import android.app.Dialog;
import android.view.View;

class MomentsDismissClickListener implements View.OnClickListener {
    final CommunicationMomentsActivity activity;
    final Dialog dialog;

    MomentsDismissClickListener(CommunicationMomentsActivity activity, Dialog instance) {
        this.activity = activity;
        this.dialog = instance;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
