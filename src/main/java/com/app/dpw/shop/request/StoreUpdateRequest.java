/*
 * Edits a company store's details or its status, and both operations share one StoreUpdateCallback
 * and one onSuccess handler. updateStore sends the token, each non-empty text field and an img
 * array of album ids. updateStoreStatus sends the token, store_id and status unchanged. The
 * handlers cannot tell the two calls apart, so a reply to either one goes through the same message
 * check.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AlbumInfo;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreUpdateRequest extends HttpBiz {

	private StoreUpdateCallback listener;

	public StoreUpdateRequest(StoreUpdateCallback listener) {
		this.listener = listener;
	}

	/**
	 * Some parameters map to other key names: name becomes store_name and areaId becomes area_id;
	 * an empty storeId omits store_id entirely.
	 */
	public void updateStore(String storeId, String name, String businessHour,
			String description, String logo, String businessLicense,
			String address, String longitude, String latitude, String telephone,String areaId,
			List<AlbumInfo> imgs) {
		JSONObject object = new JSONObject();
		try {
			object.put("key",
					ConfigPrefs.getInstance().getCurrentTokenInfo());
			if (!TextUtils.isEmpty(businessHour)) {
				object.put("business_hour", businessHour);
			}
			if (!TextUtils.isEmpty(description)) {
				object.put("description", description);
			}
			if (!TextUtils.isEmpty(logo)) {
				object.put("logo", logo);
			}
			// img is always sent; an empty list sends an empty array.
			JSONArray img = new JSONArray();
			for (int i = 0; i < imgs.size(); i++) {
				img.put(i, imgs.get(i).id);
			}
			object.put("img", img);
			if (!TextUtils.isEmpty(address)) {
				object.put("address", address);
			}
			if (!TextUtils.isEmpty(longitude)) {
				object.put("longitude", longitude);
			}
			if (!TextUtils.isEmpty(latitude)) {
				object.put("latitude", latitude);
			}
			if (!TextUtils.isEmpty(name)) {
				object.put("store_name", name);
			}
			if (!TextUtils.isEmpty(telephone)) {
				object.put("telephone", telephone);
			}
			if (!TextUtils.isEmpty(areaId)) {
				object.put("area_id", areaId);
			}
			if (!TextUtils.isEmpty(storeId)) {
				object.put("store_id", storeId);
			}
			if (!TextUtils.isEmpty(businessLicense)) {
				object.put("business_license", businessLicense);
			}

			postJsonRun("Company/MyStore/updateStore", object);
		} catch (JSONException e) {
		}
	}

	/**
	 * Posts to a different path from StoreStatusRequest.updateStoreStatus, under Company/MyStore.
	 */
	public void updateStoreStatus(String storeId, String status) {
		JSONObject object = new JSONObject();
		try {
			object.put("key",
					ConfigPrefs.getInstance().getCurrentTokenInfo());
			object.put("store_id", storeId);
			object.put("status", status);

			postJsonRun("Company/MyStore/updateStoreStatus", object);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String response, int tag) {
		// When the reply equals this fixed message, the listener gets onError with code 0 and a
		// reworded message instead of onSuccess; any other reply counts as success.
		if (response.equals("店铺存在正在处理或未处理的订单！")) {
			if (listener != null) {
				listener.onError("店铺存在正在处理或未处理的订单,无法删除", 0);
			}
		} else if (listener != null) {
			listener.onSuccess();
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface StoreUpdateCallback {
		void onSuccess();

		void onError(String error, int errorCode);
	}
}
