/*
 * Validates the discount rate typed into the discount edit dialog on the detail screen. The text
 * must parse as a number, be below 10 and above 0.99. It is then stored, shown in the label and
 * sent unless updatingUi is set.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.app.library.utils.ToastUtils;

import java.math.BigDecimal;

class OnOfferGoodsDetailDiscountSaveListener implements View.OnClickListener {
	
	final MyShopOnOfferGoodsDetailActivity activity;
	final EditText input;
	
	OnOfferGoodsDetailDiscountSaveListener(MyShopOnOfferGoodsDetailActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	/**
	 * Returns true only when BigDecimal accepts the whole string, so "abc" or "" return false.
	 */
	private static boolean isDecimal(String s) {
		try {
			new BigDecimal(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public void onClick(View view) {
		String num = input.getText().toString();
		if (TextUtils.isEmpty(num) || !isDecimal(num)) {
			ToastUtils.show(activity, "请输入折扣数值");
		} else if (new BigDecimal(num).compareTo(new BigDecimal("10")) != -1) {
			ToastUtils.show(activity, "折扣数值需小于10");
		} else if (new BigDecimal("0.99").compareTo(new BigDecimal(num)) != -1) {
			ToastUtils.show(activity, "折扣数值需大于1");
		} else {
			activity.discountEditDialog.dismiss();
			activity.discountNumValue = num;
			activity.discountTv.setText("已设为" + activity.trimTrailingZeros(activity.discountNumValue) + "折商品：");
			
			if (!activity.updatingUi) {
				// The request carries the discountValue already set by the checkbox together with
				// the new rate.
				activity.goodsGetRequest.updateDiscount(activity.goods.goods_id, activity.discountValue, activity.discountNumValue);
			}
		}
	}

}
