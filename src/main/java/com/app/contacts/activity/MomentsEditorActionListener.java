/*
 * Submits the moments comment when the keyboard's Done action is pressed.
 */
package com.app.contacts.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class MomentsEditorActionListener implements TextView.OnEditorActionListener {
    final CommunicationMomentsActivity activity;

    MomentsEditorActionListener(CommunicationMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.submitComment();
            handled = true;
        }
        // Only IME_ACTION_DONE is consumed; other actions return false, so the platform's default
        // handling still runs.
        return handled;
    }
}
