/*
 * Closes the account edit popup whenever the attached view is touched.
 */
package com.app.dpw.mine.activity;

import android.view.MotionEvent;
import android.view.View;

class AccountTouchListener implements View.OnTouchListener {

    final MineWalletWithdrawalSelectAccountActivity activity;

    AccountTouchListener(MineWalletWithdrawalSelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.editPopup.dismiss();
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
