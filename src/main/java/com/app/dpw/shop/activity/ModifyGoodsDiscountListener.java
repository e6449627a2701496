/*
 * Validates the rate in discountDialogAlt's EditText. Once the value is accepted, it closes that
 * dialog, stores the text as discountRate and updates discountText. Invalid input shows a toast
 * and keeps the dialog open.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

class ModifyGoodsDiscountListener implements View.OnClickListener {
    final MyShopModifyGoodsActivity activity;
    final EditText editText;

    ModifyGoodsDiscountListener(MyShopModifyGoodsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String rate = editText.getText().toString();
        if (TextUtils.isEmpty(rate)) {
            ToastUtils.show(activity, "请输入折扣数值");
            return;
        }
        // The throwaway BigDecimal only checks that the text parses, so "abc" or "8..5" stops
        // here.
        try {
            new BigDecimal(rate);
        } catch (NumberFormatException e) {
            ToastUtils.show(activity, "请输入折扣数值");
            return;
        }
        // The accepted range is above 0.99 and below 10. For "10", compareTo gives 0, which is not
        // -1, so it is rejected.
        if (new BigDecimal(rate).compareTo(new BigDecimal("10")) != -1) {
            ToastUtils.show(activity, "折扣数值需小于10");
            return;
        }
        if (new BigDecimal("0.99").compareTo(new BigDecimal(rate)) != -1) {
            ToastUtils.show(activity, "折扣数值需大于1");
            return;

        }
        activity.discountDialogAlt.dismiss();
        activity.discountRate = rate;
        activity.discountText.setText("已设为" + activity.discountRate + "折商品：");
    }
}
