package com.app.contacts.activity;

import com.app.dpw.R;

/**
 * Counts down once per second until the verification code can be requested again.
 */
class PhoneCodeTicker implements Runnable {

    final MyBindPhoneNextActivity activity;

    PhoneCodeTicker(MyBindPhoneNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Decrements before displaying, so a start value of 60 shows 59 first and 0 last.
        activity.countdownSeconds --;
        activity.getVcodeTextView.setText(activity.getString(R.string.reget_tel_code_count, activity.countdownSeconds + ""));
        // countdownSeconds must be above zero when first posted, or this check is never met.
        if(activity.countdownSeconds == 0) {
            activity.resetGetVcode();
        } else {
            activity.handler.postDelayed(this, 1000);
        }
    }
}
