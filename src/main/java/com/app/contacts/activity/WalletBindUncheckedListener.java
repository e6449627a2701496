/*
 * Selects Alipay when adding an account: the Alipay button shows the pressed image, the WeChat
 * button shows the default image, and isWechat is cleared.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;

/**
 * 添加账户-选择支付宝
 */
class WalletBindUncheckedListener implements View.OnClickListener {
    final MyWalletBindActivity activity;

    WalletBindUncheckedListener(MyWalletBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wechatBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        activity.alipayBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        activity.isWechat = false;
    }
}
