/*
 * Fills the MyShopIndexActivity header from a loaded Shop: logo, name, auth and bond badges,
 * creation date, view count and category. A null shop is stored but leaves the views untouched,
 * and a failure shows the message as a toast.
 */
package com.app.dpw.shop.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.dpw.R;
import com.app.dpw.bean.Shop;
import com.app.dpw.shop.request.ShopIndexApi.ShopIndexCallback;
import com.app.dpw.utils.DateUtils;
import com.app.library.utils.ToastUtils;

/**
 * 页面初始化信息加载回调
 */
class ShopIndexInfoListener implements ShopIndexCallback {

	final MyShopIndexActivity activity;

	ShopIndexInfoListener(MyShopIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String message, int errorCode) {
		ToastUtils.show(activity, message);
	}

	@Override
	public void onShopLoaded(Shop Shop) {
		activity.shop = Shop;
		if (activity.shop != null) {
			// An empty logo skips the load, so the previous image stays in logoImage.
			if (!TextUtils.isEmpty(activity.shop.logo)) {
				activity.loadingHelper.display(Shop.logo, activity.logoImage,
						null, false, true);
			}
			activity.shopNameText
					.setText(TextUtils.isEmpty(Shop.store_name) ? "- -"
							: Shop.store_name);
			// auth and is_bond hide their badge only when the value is 0; any other value shows
			// it.
			if (Shop.auth == 0) {
				activity.findViewById(R.id.auth_iv).setVisibility(View.GONE);
			} else {
				activity.findViewById(R.id.auth_iv).setVisibility(
						View.VISIBLE);
			}
			if (Shop.is_bond == 0) {
				activity.findViewById(R.id.pay_in_advance_iv).setVisibility(
						View.GONE);
			} else {
				activity.findViewById(R.id.pay_in_advance_iv)
						.setVisibility(View.VISIBLE);
			}
			// An empty add_time shows the placeholder "- -"; otherwise DateUtils.toSlashDate
			// formats it.
			activity.timeText
					.setText(TextUtils.isEmpty(Shop.add_time) ? "- -"
							: DateUtils.toSlashDate(Shop.add_time));

			// Concatenating with an empty string passes a String to setText, whatever viewcount's
			// type is.
			activity.scanNumText.setText("" + Shop.viewcount);

			activity.typeText.setText(Shop.class_name);
		}

	}

}
