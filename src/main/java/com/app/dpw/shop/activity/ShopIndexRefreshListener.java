/*
 * Handles a company shop index load for MyShopIndexActivity. It stores the shop and returns early
 * on null. Otherwise it fills the logo, name, badges, date, view count and category. A failure
 * shows the message as a toast.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.request.CompanyShopIndexApi.CompanyShopIndexCallback;
import com.app.dpw.utils.DateUtils;
import com.app.library.utils.ToastUtils;

/**
 * 店铺信息加载回调
 */
class ShopIndexRefreshListener implements CompanyShopIndexCallback {

	final MyShopIndexActivity activity;

	ShopIndexRefreshListener(MyShopIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String message, int errorCode) {
		ToastUtils.show(activity, message);
	}

	@Override
	public void onShopLoaded(Shop Shop) {
		activity.shop = Shop;
		// The shop is assigned before the null check, so a null result also clears activity.shop.
		if (Shop == null) {
			return;
		}
		if (activity.shop != null) {
			if (!TextUtils.isEmpty(Shop.logo)) {
				activity.loadingHelper.display(Shop.logo, activity.logoImage,
						null, false, true);
			}
		}
		// A missing store_name shows "- -" rather than an empty label.
		activity.shopNameText.setText(TextUtils.isEmpty(Shop.store_name) ? "- -"
						: Shop.store_name);
		// Badges hide only when the flag is exactly 0, so an auth of 1 or 2 both show auth_iv.
		if (Shop.auth == 0) {
			activity.findViewById(R.id.auth_iv).setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.auth_iv).setVisibility(View.VISIBLE);
		}
		if (Shop.is_bond == 0) {
			activity.findViewById(R.id.pay_in_advance_iv).setVisibility(View.GONE);
		} else {
			activity.findViewById(R.id.pay_in_advance_iv).setVisibility(
					View.VISIBLE);
		}
		activity.timeText.setText(TextUtils.isEmpty(Shop.add_time) ? "- -" : DateUtils.toSlashDate(Shop.add_time));
		activity.scanNumText.setText("" + Shop.viewcount);
		activity.typeText.setText(Shop.class_name);
	}

}
