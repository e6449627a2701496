/*
 * Click handler that runs the activity's submitInput, the same step the keyboard Done action
 * triggers through EditorSearchListener.
 */
package com.app.contacts.activity;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final CommunicationOtherMomentsActivity activity;

    RefreshClickListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitInput();
    }
}
