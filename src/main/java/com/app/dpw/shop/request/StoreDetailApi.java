/*
 * Loads the full details of one store and returns three pieces at once: the store as a Shop, plus
 * its area and business type decoded from nested fields. onSuccess parses the whole body first. It
 * then reads the body again as a JSONObject to pull out area and store_class for separate
 * decoding.
 */
package com.app.dpw.shop.request;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.Shop;
import com.app.dpw.city.bean.Area;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.BussinessType;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailApi extends HttpBiz {

	public interface StoreDetailCallback {
		void onStoreDetailLoaded(Shop shop, Area area, BussinessType bussinessType);

		void onFailure(String msg, int status);
	}

	private StoreDetailCallback callback;

	public StoreDetailApi(StoreDetailCallback callback) {
		this.callback = callback;
	}

	public void loadStoreDetail(String storeId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", storeId);
			postJsonRun("Store/MyStore/storeDetail", json);
		} catch (JSONException e) {

		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onSuccess(String object, int status) {
		if (!TextUtils.isEmpty(object)) {
			Shop shop = parseJson(object, Shop.class);
			Area area = null;
			BussinessType bussinessType = null;
			try {
				JSONObject json = new JSONObject(object);
				String areaStr = json.optString("area");
				String bussinessTypeStr  = json.optString("store_class");
				// A missing field gives an empty string from optString, so that part stays null
				// instead of being parsed from nothing.
				if (!TextUtils.isEmpty(areaStr)) {
					area = parseJson(areaStr, Area.class);
				}
				if (!TextUtils.isEmpty(bussinessTypeStr)) {
					bussinessType = parseJson(bussinessTypeStr, BussinessType.class);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			
			if (callback != null) {
				callback.onStoreDetailLoaded(shop, area, bussinessType);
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
