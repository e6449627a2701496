/*
 * Cancels a running resend countdown whenever the input text changes and allows code requests
 * again.
 */
package com.app.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FindPwdTextWatcher implements TextWatcher {

    final FindPwdActivity activity;

    FindPwdTextWatcher(FindPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // When canRequest is false, the button is reset, requestTag goes back to "1x1" and the
        // pending countdownTask is removed from the handler so it stops updating the button.
        if(!activity.canRequest){
            activity.resetCodeButton();
            activity.requestTag = "1x1";
            activity.handler.removeCallbacks(activity.countdownTask);
        }
        activity.canRequest = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
