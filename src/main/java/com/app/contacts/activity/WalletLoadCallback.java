/*
 * Caches the loaded wallet on the red-packet screen; a null wallet leaves any earlier value in
 * place, and an error only shows the server message.
 */
package com.app.contacts.activity;

import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.library.utils.ToastUtils;

/**
 * 获取钱包信息
 */

class WalletLoadCallback implements WalletRequest.WalletListener {

    final RongSendRedPacketActivity activity;

    WalletLoadCallback(RongSendRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWalletLoaded(WalletBean wallet) {
        if (wallet != null) {
            activity.wallet = wallet;
        }
    }

    @Override
    public void onError(String msg, int errno) {
        ToastUtils.show(activity, msg);
    }

}
