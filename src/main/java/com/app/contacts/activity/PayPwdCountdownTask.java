/*
 * One step of the pay-password resend countdown, run again every 1000 ms until it reaches zero.
 */
package com.app.contacts.activity;

import com.app.dpw.R;

class PayPwdCountdownTask implements Runnable {

    final FindPayPwdActivity activity;

    PayPwdCountdownTask(FindPayPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The count drops before it is shown, so starting from 3 the button reads 2, 1, 0. At 0
        // the button is reset and requests are allowed again, and nothing is reposted.
        activity.countdown--;
        activity.getCodeButton.setText(activity.getString(R.string.reget_tel_code_count,
                activity.countdown+""));
        if(activity.countdown == 0){
            activity.resetCodeButton();
            activity.canRequest = true;
        }else{
            activity.handler.postDelayed(this, 1000);
        }
    }
}
