/*
 * Shows the available balance on the transfer screen once the wallet loads, and keeps the wallet
 * on the activity. Load errors are shown as toasts.
 */
package com.app.dpw.mine.activity;

import com.app.dpw.R;
import com.app.dpw.city.bean.WalletBean;
import com.app.dpw.city.request.WalletRequest;
import com.app.library.utils.ToastUtils;

class WalletTransferLoadCallback implements WalletRequest.WalletListener {

    final MineWalletTransferActivity activity;

    WalletTransferLoadCallback(MineWalletTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWalletLoaded(WalletBean walletBean) {
        // A null wallet leaves the previous wallet and balance text in place.
        if(walletBean!=null){
            activity.wallet = walletBean;
            // The text is a fixed label followed by the cash field: a cash value of "12.50" shows
            // as "可用余额 ¥12.50". The color then changes to the hint color.
            activity.balanceTv.setText("可用余额 ¥"+activity.wallet.cash);
            activity.balanceTv.setTextColor(activity.getResources().getColor(R.color.hint_color));
        }
    }

    @Override
    public void onError(String errString, int errCode) {
        ToastUtils.show(activity,errString);
    }
}
