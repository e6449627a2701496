/*
 * Click handler that shows the activity's quitDialog instead of acting itself, so the dialog's own
 * buttons decide what follows.
 */
package com.app.contacts.activity;

import android.view.View;

class ShareSubmitClickListener implements View.OnClickListener {
    final CommunicationReleaseShareActivity activity;

    ShareSubmitClickListener(CommunicationReleaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.quitDialog.show();
    }
}
