// Stand-in for the app's Alipay client payment (not served here). Billing: answers unpaid; see PayBase.
package com.app.payment;

import android.app.Activity;

public class AlipayPayment extends PayBase {

    public AlipayPayment(Activity activity) {
        super(activity);
    }

    @Override
    protected String channel() {
        return "alipay";
    }
}
