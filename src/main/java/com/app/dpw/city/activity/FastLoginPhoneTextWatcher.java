/*
 * Watches the phone field. Each edit hides the status text and tick icon, stops any running
 * countdown, and posts a delayed FastLoginPhoneCheckTask.
 */
package com.app.dpw.city.activity;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class FastLoginPhoneTextWatcher implements TextWatcher {
    final FastLoginActivity activity;

    FastLoginPhoneTextWatcher(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // check the entered phone number two seconds after editing
        new Handler().postDelayed(new FastLoginPhoneCheckTask(this), 2000L);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.phoneAvailableText.setVisibility(View.INVISIBLE);
        activity.tickIcon.setVisibility(View.INVISIBLE);
        // While codeNotSent is false, editing the number resets the send button, replaces
        // tokenPlaceholder and removes the pending countdown task. Afterwards codeNotSent is true
        // either way.
        if (!activity.codeNotSent) {
            activity.resetSendButton();
            activity.tokenPlaceholder = "1x1";
            activity.handler.removeCallbacks(activity.countdownTask);
        }
        activity.codeNotSent = true;
    }
}
