package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Send is enabled while the comment on the shared link holds any text.
 */
class ShareTextWatcher implements TextWatcher {
    final CommunicationReleaseShareActivity activity;

    ShareTextWatcher(CommunicationReleaseShareActivity activity) {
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
        activity.setSendEnabled(s.toString().length() > 0);
    }
}
