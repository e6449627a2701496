/*
 * Validates the rate typed into the release screen's discount dialog. A valid value is stored in
 * picturePath and shown in the label, and nothing is sent from here.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

class ReleaseGoodsDiscountListener implements View.OnClickListener {

	final MyShopReleaseGoodsActivity activity;
	final EditText input;

	ReleaseGoodsDiscountListener(MyShopReleaseGoodsActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		String num = input.getText().toString();
		BigDecimal value = null;
		try {
			value = new BigDecimal(num);
		} catch (NumberFormatException e) {
			value = null;
		}
		if (TextUtils.isEmpty(num) || value == null) {
			ToastUtils.show(activity, "请输入折扣数值");
		} else if (value.compareTo(new BigDecimal("10")) != -1) {
			ToastUtils.show(activity, "折扣数值需小于10");
		} else if (new BigDecimal("0.99").compareTo(value) != -1) {
			ToastUtils.show(activity, "折扣数值需大于1");
		} else {
			activity.discountDialog.dismiss();
			activity.picturePath = num;
			activity.discountText.setText("已设为" + activity.picturePath + "折商品：");
		}
	}
	
}
