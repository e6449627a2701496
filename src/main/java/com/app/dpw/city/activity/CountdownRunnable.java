/*
 * One tick of the SMS code resend countdown: it decrements the counter and shows it on the button,
 * then reposts itself every second until zero, when the button resets and sending is allowed
 * again.
 */
package com.app.dpw.city.activity;

import com.app.dpw.R;

class CountdownRunnable implements Runnable {

    CountdownRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    final RegisterActivity activity;

    @Override
    public void run() {
        activity.countdown--;
        activity.getCodeTv.setText(activity.getString(R.string.zjz_dynamic_pwd_code_count,
                activity.countdown + ""));
        if (activity.countdown == 0) {
            activity.resetGetCodeButton();
            activity.codeSendable = true;
        } else {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
