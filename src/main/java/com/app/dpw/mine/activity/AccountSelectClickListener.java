/*
 * Closes the account edit popup on click without reading the input, so the shown account and
 * button label stay unchanged.
 */
package com.app.dpw.mine.activity;

import android.view.View;

class AccountSelectClickListener implements View.OnClickListener {

    final MineWalletWithdrawalSelectAccountActivity activity;

    AccountSelectClickListener(MineWalletWithdrawalSelectAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editPopup.dismiss();
    }
}
