/*
 * Shows the shop's loaded margin: a non-null bond is stored on the margin screen and its money
 * shown after a yen sign, so 500 becomes "¥500".
 */
package com.app.dpw.shop.activity;

import com.app.dpw.shop.bean.BondBean;
import com.app.dpw.shop.request.StoreBondRequest;
import com.app.library.utils.ToastUtils;

class MyShopAdvancePaymentMarginListener implements StoreBondRequest.StoreBondListener {

    final MyShopAdvancePaymentMarginActivity activity;

    MyShopAdvancePaymentMarginListener(
            MyShopAdvancePaymentMarginActivity activity) {
        this.activity = activity;
    }

    @Override public void onBond(BondBean bond) {
        // A null bond keeps the previous bond and text.
        if (bond != null) {
            activity.bond = bond;
            activity.marginTv.setText("¥" + bond.money);
        }
    }

    @Override public void onFailure(String message, int code) {
        ToastUtils.show(activity, message);
    }

}
