/*
 * Submits a shopping cart for one store and reads back a price result for it. submitCart reduces
 * each Goods to a small object holding only its id and quantity, then posts these with the token
 * and store id. onSuccess decodes the reply as a single GetCartStartingPriceResult for the
 * CartCallback.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.GetCartStartingPriceResult;
import com.app.dpw.shop.bean.Goods;
import com.app.library.utils.CollectionUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartApi extends HttpBiz {

	public interface CartCallback {
		void onCartPriceLoaded(GetCartStartingPriceResult result);

		void onFailure(String msg, int status);
	}

	private CartCallback callback;

	public CartApi(CartCallback callback) {
		this.callback = callback;
	}
	
	public void submitCart(String store_id, List<Goods> goodses){
		JSONObject json = new JSONObject();
		
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", store_id);
			// An empty cart leaves out the goods key. Otherwise, two items become a goods array of
			// two objects, each with goods_id and goods_num.
			if (!CollectionUtils.isEmpty(goodses)) {
				JSONArray goodsArray = new JSONArray();
				for (Goods go : goodses) {
					JSONObject g = new JSONObject();
					g.put("goods_id", go.goods_id);
					g.put("goods_num", go.goods_num);
					goodsArray.put(g);
				}
				json.put("goods", goodsArray);
			}
			
			// If building any item throws, nothing is posted and the callback stays silent.
			postJsonRun("Store/MemberBuy/cart", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			GetCartStartingPriceResult priceResult = parseJson(object, GetCartStartingPriceResult.class);
			callback.onCartPriceLoaded(priceResult);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
