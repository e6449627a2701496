/*
 * Shows the wallet's income and expense records by passing the returned deals to the activity's
 * adapter. Errors only show a toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.CashDealRequest;
import com.app.dpw.bean.CashDeal;
import com.app.library.utils.CollectionUtils;
import com.app.library.utils.ToastUtils;

import java.util.List;

/**
 * 收支情况
 */
class WalletBalanceListener implements CashDealRequest.CashDealCallback {
    final MyWalletBalanceActivity activity;

    WalletBalanceListener(MyWalletBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<CashDeal> deals) {

        // An empty result leaves the adapter's current items in place, so rows from an earlier
        // load stay visible.
        if (!CollectionUtils.isEmpty(deals)) {
            activity.adapter.setItems(deals);
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
