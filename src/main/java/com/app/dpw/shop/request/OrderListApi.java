/*
 * Pages through a store's orders, optionally narrowed by seller status, and decodes the reply into
 * Order objects via OrderListTypeToken for the OrderListCallback.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Order;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListApi extends HttpBiz {

	public interface OrderListCallback {
		void onOrdersLoaded(List<Order> orders);

		void onFailure(String msg, int status);
	}

	private OrderListCallback callback;

	public OrderListApi(OrderListCallback callback) {
		this.callback = callback;
	}

	public void loadOrderList(int pagenum, String store_id, String seller_status) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("store_id", store_id);
			json.put("pagenum", pagenum); 
			// Only null leaves the filter out. An empty string is still sent as seller_status.
			if (seller_status != null) {
				json.put("seller_status", seller_status);
			}
			postJsonRun("Store/MyStoreOrder/orderList", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null) {
			// The list is parsed only when a listener exists. Errors reach onFailure with the
			// status as given.
			List<Order> orders = parseJsonList(object, new OrderListTypeToken(this).getType());
			callback.onOrdersLoaded(orders);
		}
	}
	
	@Override
	public void onError(String error, int status, int request_type) {
		if (callback != null) {
			callback.onFailure(error, status);
		}
	}

}
