/*
 * Fetches the details of a single goods item by id and decodes the reply as one GoodsDetail.
 */
package com.app.dpw.shop.request;

import android.text.TextUtils;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.shop.bean.GoodsDetail;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailApi extends HttpBiz {


	public interface GoodsDetailCallback {
		void onGoodsDetailLoaded(GoodsDetail detail);

		void onFailure(String msg, int status);
	}

	private GoodsDetailCallback callback;
	public GoodsDetailApi(GoodsDetailCallback callback) {
		this.callback = callback;
	}
	
	public void loadGoodsDetail(String goods_id){
		JSONObject json = new JSONObject();
		
		try {
			// The key comes from the base class's getMemberKey, not from ConfigPrefs as in the
			// other requests of this package.
			json.put("key",getMemberKey());
			json.put("goods_id", goods_id);
			postJsonRun("Store/Store/goodsDetail", json);
		} catch (JSONException e) {
			// A build failure is only logged, and no request goes out.
			e.printStackTrace();
		}
	}
		
	@Override
	public void onSuccess(String object, int status) {
		// An empty body yields no callback, neither success nor failure.
		if (!TextUtils.isEmpty(object)) {
			GoodsDetail detail = parseJson(object, GoodsDetail.class);
			if (callback != null) {
				callback.onGoodsDetailLoaded(detail);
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
