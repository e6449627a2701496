/*
 * Lists the goods of one store filtered by an integer state. The reply is decoded into Goods
 * objects through GoodsListTypeToken for the GoodsListCallback.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Goods;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsListApi extends HttpBiz {

	public interface GoodsListCallback {
		void onGoodsLoaded(List<Goods> goods);

		void onFailure(String msg, int status);
	}

	private GoodsListCallback callback;

	public GoodsListApi(GoodsListCallback callback) {
		this.callback = callback;
	}

	public void loadGoodsList(String storeId, int type) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", storeId);
			// The filter is sent under the key status and as text, so a type of 1 goes out as "1".
			json.put("status", String.valueOf(type));
			// A failed put skips the post, which leaves the callback silent.
			postJsonRun("Store/MyStoreGoods/index", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			// Parsing only happens when a listener is present.
			List<Goods> goods = parseJsonList(object, new GoodsListTypeToken(this).getType());
			callback.onGoodsLoaded(goods);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
