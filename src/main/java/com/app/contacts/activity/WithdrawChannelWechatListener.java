/*
 * Selects WeChat Pay for withdrawal: the WeChat button shows the pressed image, the Alipay button
 * shows the default image, and isWechat is set.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;

/**
 * 选择微信提现
 */
class WithdrawChannelWechatListener implements View.OnClickListener {
    final MyWalletWithdrawActivity activity;

    WithdrawChannelWechatListener(MyWalletWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wechatBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        activity.alipayBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        activity.isWechat = true;
    }
}
