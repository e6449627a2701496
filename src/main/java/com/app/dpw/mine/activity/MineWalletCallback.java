/*
 * Handles the wallet request result for MineWalletActivity: a non-null wallet replaces the
 * activity's wallet field and then triggers its onPaySuccess refresh, a null result is ignored,
 * and an error message is shown as a toast.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.library.utils.ToastUtils;

class MineWalletCallback implements WalletRequest.WalletListener {
    final MineWalletActivity activity;

    MineWalletCallback(MineWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWalletLoaded(WalletBean result) {
        if (result != null) {
            this.activity.wallet = result;
            activity.onPaySuccess();
        }
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
