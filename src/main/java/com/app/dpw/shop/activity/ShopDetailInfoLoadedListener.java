/*
 * Stores the loaded shop, area and category on MyShopDetailActivity and copies the banner list and
 * coordinates from the shop when present. It then calls fillShopInfo. onFailure does nothing, so a
 * failed load leaves the screen unchanged.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.Shop;
import com.app.dpw.city.bean.Area;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.request.StoreDetailApi.StoreDetailCallback;

/**
 * 页面初始化信息加载回调
 */
class ShopDetailInfoLoadedListener implements StoreDetailCallback {

	final MyShopDetailActivity activity;

	ShopDetailInfoLoadedListener(MyShopDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String message, int errorCode) {
	}

	@Override
	public void onStoreDetailLoaded(Shop shop, Area area, BussinessType category) {
		activity.shop = shop;
		activity.area = area;
		activity.category = category;
		if (shop != null) {
			activity.albumList = shop.banner;
			// Coordinates arrive as strings, and each is parsed only when non-null; a non-numeric
			// value throws NumberFormatException.
			if (shop.latitude != null) {
				activity.latitude = Double.parseDouble(shop.latitude);
			}
			if (shop.longitude != null) {
				activity.longitude = Double.parseDouble(shop.longitude);
			}
		}
		// fillShopInfo also runs when shop is null, with the area and category that were passed.
		activity.fillShopInfo(area, category);
	}

}
