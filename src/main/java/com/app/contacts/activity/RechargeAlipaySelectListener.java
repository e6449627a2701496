/*
 * Selects Alipay for recharge: the Alipay button shows the pressed image, the WeChat button shows
 * the default image, and isWechat is cleared, which later chooses the payment branch.
 */
package com.app.contacts.activity;

import android.view.View;

import com.app.dpw.R;

/**
 * 选择支付宝
 */
class RechargeAlipaySelectListener implements View.OnClickListener {
    final MyWalletRechargeActivity activity;

    RechargeAlipaySelectListener(MyWalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.wechatBtn.setBackgroundResource(R.drawable.online_book_default_ic);
        activity.alipayBtn.setBackgroundResource(R.drawable.online_book_pressed_ic);
        activity.isWechat = false;
    }
}
