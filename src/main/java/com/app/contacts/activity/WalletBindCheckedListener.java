/*
 * Selects WeChat Pay when adding an account: the WeChat button shows the pressed image, the Alipay
 * button shows the default image, and isWechat is set.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;

/**
 * 添加账户-选择微信支付
 */
class WalletBindCheckedListener implements View.OnClickListener {
    final MyWalletBindActivity activity;

    WalletBindCheckedListener(MyWalletBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wechatBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        activity.alipayBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        activity.isWechat = true;
    }
}
