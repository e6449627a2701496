/*
 * Fills the wallet screen from a Cash response. It stores the response, shows the balance as cash
 * plus locked in yuan, and updates the bound-channel flags in ConfigPrefs. Errors only show a
 * toast.
 */
package com.app.contacts.activity;

import android.text.TextUtils;

import com.app.dpw.api.WalletRequest;
import com.app.dpw.bean.Cash;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * 获取钱包信息
 */
class WalletOverviewListener implements WalletRequest.WalletCallback {
    final MyWalletActivity activity;

    WalletOverviewListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Cash cash) {
        activity.cash = cash;
        // BigDecimal keeps the sum exact; e.g. cash "10.50" and locked "2.25" show "12.75元".
        activity.balanceTv.setText(new BigDecimal(activity.cash.cash)
                .add(new BigDecimal(activity.cash.locked))
                .toString() + "元");
        // A non-empty wxpay or alipay value marks that channel as bound, and an empty value clears
        // the flag.
        ConfigPrefs.getInstance().setWxPay(!TextUtils.isEmpty(cash.wxpay));
        ConfigPrefs.getInstance().setAliPay(!TextUtils.isEmpty(cash.alipay));
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
