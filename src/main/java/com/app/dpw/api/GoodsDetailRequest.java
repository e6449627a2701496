/*
 * Fetches one product's details by posting the token and goods_id to the store goods_detail
 * endpoint. onSuccess then parses the reply into a GoodsDetail for the GoodsDetailCallback.
 */
package com.app.dpw.api;

import com.app.dpw.bean.GoodsDetail;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailRequest extends HttpBiz {
	public GoodsDetailRequest(GoodsDetailCallback callback) {
		this.callback = callback;
	}

	public void loadGoodsDetail(String goodsId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("goods_id", goodsId);
			postJson("index.php?act=store&op=goods_detail", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			// The result is forwarded without a null check, so onGoodsDetail must handle whatever
			// parseJson yields.
			GoodsDetail detail = parseJson(data, GoodsDetail.class);
			callback.onGoodsDetail(detail);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface GoodsDetailCallback {
		void onGoodsDetail(GoodsDetail detail);

		void onError(String error, int status);
	}

	private GoodsDetailCallback callback;

}
