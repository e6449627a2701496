/*
 * Loads one page of shops from Member/Member/myfooter_android and delivers them as a List<Shop> to
 * a MyFooterCallback. The list type comes from ShopListTypeToken, which is bound to this class.
 */
package com.app.dpw.api;

import com.app.dpw.bean.Shop;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFooterRequest extends HttpBiz {
	public MyFooterRequest(MyFooterCallback callback) {
		this.callback = callback;
	}

	public void loadFooter(int pageNum) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// Each call sends only the page asked for. No page counter is kept here, so the caller
			// supplies pageNum every time.
			json.put("pagenum", pageNum);
			postJsonRun("Member/Member/myfooter_android", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<Shop> shops = parseJsonList(data,
					new ShopListTypeToken(this).getType());
			callback.onShopList(shops);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface MyFooterCallback {
		void onShopList(List<Shop> list);

		void onError(String error, int status);
	}

	private MyFooterCallback callback;
}
