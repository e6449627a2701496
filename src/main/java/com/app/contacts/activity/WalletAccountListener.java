/*
 * Loads wallet account data for the accounts screen by storing the returned Cash on the activity
 * and redrawing the accounts. A failure only shows the error text as a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.WalletRequest;
import com.app.dpw.bean.Cash;
import com.app.library.utils.ToastUtils;

/**
 * 获取账户信息
 */
class WalletAccountListener implements WalletRequest.WalletCallback {
    final MyWalletAccActivity activity;

    WalletAccountListener(MyWalletAccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Cash cash) {
        // cash is assigned first so it is current when showAccounts runs.
        activity.cash = cash;
        activity.showAccounts();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
