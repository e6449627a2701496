/*
 * Changes a store's status and turns one particular server message into an error.
 * updateStoreStatus posts the token, store_id and status as given. onSuccess compares the reply
 * text to that message before choosing which callback to call.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreStatusRequest  extends HttpBiz {
	private StoreStatusCallback listener;

	public StoreStatusRequest(StoreStatusCallback listener){
		this.listener = listener;
	}
	
	public void updateStoreStatus(String storeId , String status){
		JSONObject object = new JSONObject();
		try {
			object.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			object.put("store_id", storeId);
			object.put("status", status);
			postJsonRun("Store/MyStore/updateStoreStatus", object);
		} catch (JSONException e) {
		} 
	}
	
	@Override
	public void onSuccess(String response, int tag) {
		// An empty response triggers neither callback.
		if (!TextUtils.isEmpty(response)) {
			// This exact reply arrives as a success, but the listener gets it through onError,
			// with code 0 and a reworded message.
			if (response.equals("店铺存在正在处理或未处理的订单！")) {
				if (listener != null) {
					listener.onError("店铺存在正在处理或未处理的订单,无法删除", 0);
				}
			} else if (listener != null) {
				listener.onSuccess();
			}
		}
	}

	@Override
	public void onError(String error, int errorCode, int tag) {
		if (listener != null) {
			listener.onError(error, errorCode);
		}
	}

	public interface StoreStatusCallback {

		void onSuccess();
		void onError(String error,int errorCode);
	}
}
