/*
 * Runs after a payment account is bound. It records in ConfigPrefs that WeChat Pay or Alipay is
 * bound, following isWechat, then shows a success toast and closes the screen. Errors only show a
 * toast.
 */
package com.app.contacts.activity;

import com.app.dpw.api.BindPayAccountApi;
import com.app.dpw.session.ConfigPrefs;
import com.app.library.utils.ToastUtils;

/**
 * 绑定账户回调
 */
class WalletAddBindListener implements BindPayAccountApi.BindPayAccountCallback {
    final MyWalletAddActivity activity;

    WalletAddBindListener(MyWalletAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindSuccess() {
        // Only the chosen channel's flag is set to true; the other flag keeps its stored value.
        if (activity.isWechat) {
            ConfigPrefs.getInstance().setWxPay(true);
        } else {
            ConfigPrefs.getInstance().setAliPay(true);
        }
        ToastUtils.show(activity, "账户绑定成功");
        activity.finish();
    }

    @Override
    public void onError(String error, int errorCode) {
        ToastUtils.show(activity, error);
    }
}
