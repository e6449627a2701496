/*
 * Runs one tick of the send-code countdown. Each run lowers countdown by one and shows it in
 * getCodeText. At zero it resets the send button and marks the code as not sent. Otherwise it
 * reposts itself one second later.
 */
package com.app.dpw.city.activity;

import com.app.dpw.R;

class FastLoginCountdownTask implements Runnable {
    final FastLoginActivity activity;

    FastLoginCountdownTask(FastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        activity.getCodeText.setText(activity.getString(R.string.zjz_dynamic_pwd_code_count, "" + activity.countdown));
        if (activity.countdown == 0) {
            activity.resetSendButton();
            activity.codeNotSent = true;
        } else {
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
