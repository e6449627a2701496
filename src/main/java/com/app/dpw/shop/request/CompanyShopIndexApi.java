/*
 * Loads the home data of one store from the Company path and decodes it as a Shop. The request
 * carries the token and store id. The reply follows the same path through this class as in
 * ShopIndexApi; only the endpoint posted to differs.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.Shop;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyShopIndexApi extends HttpBiz {
	public interface CompanyShopIndexCallback {
		void onShopLoaded(Shop shop);

		void onFailure(String msg, int status);
	}

	private CompanyShopIndexCallback callback;

	public CompanyShopIndexApi(CompanyShopIndexCallback callback) {
		this.callback = callback;
	}

	public void loadShopIndex(String storeId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", storeId);
			postJsonRun("Company/MyStore/index", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		// A null or empty body produces no callback at all, so the caller hears neither success
		// nor failure.
		if (!TextUtils.isEmpty(object)) {
			Shop shop = parseJson(object, Shop.class);
			if (callback != null) {
				callback.onShopLoaded(shop);
			}
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
