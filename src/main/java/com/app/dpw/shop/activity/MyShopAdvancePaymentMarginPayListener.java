/*
 * After a margin payment record is created, opens MyShopAdvancePaymentPayActivity with the shop,
 * the returned pay_id and the pay_amount as extras; this screen stays open beneath it.
 */
package com.app.dpw.shop.activity;

import android.content.Intent;

import com.app.dpw.shop.bean.AddBondResult;
import com.app.dpw.shop.request.AddBondRequest;
import com.app.library.utils.ToastUtils;

class MyShopAdvancePaymentMarginPayListener implements
        AddBondRequest.Callback {

    final MyShopAdvancePaymentMarginActivity activity;

    MyShopAdvancePaymentMarginPayListener(
            MyShopAdvancePaymentMarginActivity activity) {
        this.activity = activity;
    }

    @Override public void onAddBondResult(AddBondResult result) {

        Intent data = new Intent(activity, MyShopAdvancePaymentPayActivity.class);
        // These extra keys must match the ones the pay screen reads.
        data.putExtra("extra:shop_item", activity.shop);
        data.putExtra("extra:pay_id", result.pay_id);
        data.putExtra("extra:pay_amount", result.pay_amount);
        activity.startActivity(data);
    }

    /**
     * An error only shows the message and opens nothing.
     */
    @Override public void onError(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
