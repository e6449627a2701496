/*
 * Once-per-second countdown for the get-code button that posts itself again. Each run decrements
 * countdownSeconds and shows the new value in the button text.
 */
package com.app.contacts.activity;

import com.app.dpw.R;

class RegisterCountdownRunnable implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        activity.getCodeTv.setText(activity.getString(R.string.reget_tel_code_count, activity.countdownSeconds + ""));
        // At zero it resets the button and marks code requests idle instead of posting again.
        // Starting from 60, it therefore runs 60 times.
        if (activity.countdownSeconds == 0) {
            activity.resetCodeButton();
            activity.codeRequestIdle = true;
        } else {
            activity.handler.postDelayed(this, 1000);
        }
    }

}
