/*
 * Click handler that closes CommunicationReleaseShareActivity directly, without setting a result
 * or asking for confirmation.
 */
package com.app.contacts.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CommunicationReleaseShareActivity activity;

    FinishClickListener(CommunicationReleaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
