/*
 * Submits the activity's input when the keyboard's Done action fires.
 */
package com.app.contacts.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorSearchListener implements TextView.OnEditorActionListener {
    final CommunicationOtherMomentsActivity activity;

    EditorSearchListener(CommunicationOtherMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false so the widget handles them as usual, while returning true for
        // Done consumes the event.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        this.activity.submitInput();
        return true;
    }
}
