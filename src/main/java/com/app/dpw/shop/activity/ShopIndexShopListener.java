/*
 * Keeps the loaded store detail in MyShopIndexActivity.shopDetail and ignores area and category.
 * onFailure does nothing, so shopDetail keeps its earlier value after a failed load.
 */
package com.app.dpw.shop.activity;

import com.app.dpw.bean.Shop;
import com.app.dpw.city.bean.Area;
import com.app.dpw.shop.bean.BussinessType;
import com.app.dpw.shop.request.StoreDetailApi.StoreDetailCallback;

/**
 * 店铺详情加载回调
 */
class ShopIndexShopListener implements StoreDetailCallback {

	final MyShopIndexActivity activity;

	ShopIndexShopListener(MyShopIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String message, int errorCode) {
	}

	@Override
	public void onStoreDetailLoaded(Shop shop, Area area,
			BussinessType category) {
		activity.shopDetail = shop;
	}

}
