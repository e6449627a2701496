/*
 * Clicking the view submits the current comment, the same call the keyboard's Done action makes
 * through MomentsEditorActionListener.
 */
package com.app.contacts.activity;

import android.view.View;

class MomentsRefreshClickListener implements View.OnClickListener {
    final CommunicationMomentsActivity activity;

    MomentsRefreshClickListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.submitComment();
    }
}
