package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

/**
 * Validates the discount typed into the EditText. If the value is accepted, it closes
 * discountDialog, stores the text as discountRate and shows it in discountText. Rejected input
 * only shows a toast and leaves the dialog open.
 */
class DiscountConfirmListener implements View.OnClickListener {
    final MyShopModifyGoodsActivity activity;
    final EditText editText;

    DiscountConfirmListener(MyShopModifyGoodsActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String rateText = editText.getText().toString();
        if (TextUtils.isEmpty(rateText)) {
            ToastUtils.show(activity, "请输入折扣数值");
            return;
        }
        // The throwaway parse only rejects non-numeric text such as "abc" before the range checks.
        try {
            new BigDecimal(rateText);
        } catch (NumberFormatException e) {
            ToastUtils.show(activity, "请输入折扣数值");
            return;
        }
        // compareTo != -1 means the rate is 10 or more, so "10" and "12" are rejected while "9.5"
        // passes.
        if (new BigDecimal(rateText).compareTo(new BigDecimal("10")) != -1) {
            ToastUtils.show(activity, "折扣数值需小于10");
            return;
        }
        // Rejects rates at or below 0.99: "0.99" and "0.5" fail, "1" passes.
        if (new BigDecimal("0.99").compareTo(new BigDecimal(rateText)) != -1) {
            ToastUtils.show(activity, "折扣数值需大于1");
            return;

        }

        // discountRate keeps the raw text, so "8.5" makes the label read 已设为8.5折商品：.
        activity.discountDialog.dismiss();
        activity.discountRate = rateText;
        activity.discountText.setText("已设为" + activity.discountRate + "折商品：");
    }
}
