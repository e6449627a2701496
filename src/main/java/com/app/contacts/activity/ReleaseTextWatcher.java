/*
 * Keeps the send button of CommunicationReleaseMomentsActivity in step with the typed text and the
 * photo list. Only the after-change hook does any work.
 */
package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReleaseTextWatcher implements TextWatcher {
    final CommunicationReleaseMomentsActivity activity;

    ReleaseTextWatcher(CommunicationReleaseMomentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text enables sending, including whitespace since it is not trimmed, and so does more
        // than one photo entry. With an empty field and exactly one entry sending is disabled, and
        // with no entries it is left as it was.
        if (s.toString().length() > 0 || this.activity.photos.size() > 1) {
            this.activity.setSendEnabled(true);
        } else if (this.activity.photos.size() == 1) {
            this.activity.setSendEnabled(false);
        }
    }
}
