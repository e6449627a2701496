/*
 * Stores the loaded wallet and its cash balance on the PayFragment, enabling oinCheckBox only when
 * that balance covers totalAmount and showing lackBalanceView otherwise.
 */
package com.app.dpw.fragment;

import android.view.View;

import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.library.utils.ToastUtils;

class WalletCallback implements WalletRequest.WalletListener {
    final PayFragment fragment;

    WalletCallback(PayFragment $fragment) {
        fragment = $fragment;
    }

    @Override
    public void onWalletLoaded(WalletBean $wallet) {
        // A null wallet changes nothing, leaving the previous wallet, view and checkbox state in
        // place.
        if($wallet != null) {
            fragment.wallet = $wallet;
            fragment.balance = $wallet.cash;
            // A missing balance counts as too low; compareTo returning -1 means the balance is
            // under the total, so 5.00 against 8.00 disables the box while 8.00 against 8.00
            // enables it.
            if (fragment.balance == null || fragment.balance.compareTo(fragment.totalAmount) == -1) {
                fragment.lackBalanceView.setVisibility(View.VISIBLE);
                fragment.oinCheckBox.setEnabled(false);
            } else {
                fragment.lackBalanceView.setVisibility(View.GONE);
                fragment.oinCheckBox.setEnabled(true);
            }
        }
    }

    @Override
    public void onError(String $message, int $code) {
        ToastUtils.show(fragment.activity, $message);
    }
}
