/*
 * Cancels a pending verification code whenever the phone number is edited, so a code requested for
 * the previous number is not kept.
 */
package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPhoneTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    RegisterPhoneTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // If a countdown is running (codeRequestIdle is false), this resets the button, replaces
        // expectedCode with the fixed literal and removes the queued countdown task. In every
        // case, requests are idle afterwards.
        if (!activity.codeRequestIdle) {
            activity.resetCodeButton();
            activity.expectedCode = "1x1";
            activity.handler.removeCallbacks(activity.countdownTask);
        }
        activity.codeRequestIdle = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
