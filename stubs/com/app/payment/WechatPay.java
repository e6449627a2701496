// Stand-in for the app's WeChat Pay client payment (not served here). Billing: answers unpaid; see PayBase.
package com.app.payment;

import android.app.Activity;

public class WechatPay extends PayBase {

    public WechatPay(Activity activity) {
        super(activity);
    }

    @Override
    protected String channel() {
        return "wechat";
    }
}
