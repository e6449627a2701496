/*
 * Loads a store's goods categories. loadGoodsClasses posts the token and store id to
 * Store/MyStoreGoods/goodsClassList, and onSuccess parses the reply into a List<GoodsClass> via
 * GoodsClassTypeToken before passing it to the GoodsClassCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.GoodsClass;
import com.app.dpw.session.ConfigPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsClassRequest extends HttpBiz {
	public GoodsClassRequest(GoodsClassCallback callback) {
		this.callback = callback;
	}

	public void loadGoodsClasses(String storeId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// storeId is sent as given. Any JSONException from these puts ends the method before
			// the post, with no callback.
			json.put("store_id", storeId);
			postJsonRun("Store/MyStoreGoods/goodsClassList", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<GoodsClass> list = parseJsonList(data,
					new GoodsClassTypeToken(this).getType());
			callback.onGoodsClassList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface GoodsClassCallback {
		void onGoodsClassList(List<GoodsClass> list);

		void onError(String error, int status);
	}

	private GoodsClassCallback callback;

}
