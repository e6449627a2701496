/*
 * Pages through a store's bill records, optionally filtered by type, and decodes the reply into
 * MyShopBill objects via ShopBillTypeToken.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.MyShopBill;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopBillApi extends HttpBiz {

	public interface ShopBillCallback {
		void onBillsLoaded(List<MyShopBill> bills);

		void onFailure(String msg, int status);
	}

	private ShopBillCallback callback;

	public ShopBillApi(ShopBillCallback callback) {
		this.callback = callback;
	}

	public void loadShopBills(int pagenum, String store_id, String type) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", store_id);
			// The page number is sent as text, so page 3 goes out as "3".
			json.put("pagenum", pagenum+"");
			// TextUtils.isEmpty covers both null and "", so either value drops the type filter.
			if (!TextUtils.isEmpty(type)) {
				json.put("type", type);
			}
			postJsonRun("Store/MyStoreBill/billList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			// Decoding and delivery happen only when a listener is set.
			List<MyShopBill> bills = parseJsonList(object, new ShopBillTypeToken(this).getType());
			callback.onBillsLoaded(bills);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
