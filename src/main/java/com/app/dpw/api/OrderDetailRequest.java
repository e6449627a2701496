/*
 * Retrieves one order from Store/MyStoreOrder/orderDetail by posting the token and order_id, then
 * parses the reply into an Order for the OrderDetailCallback.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Order;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRequest extends HttpBiz {
	public OrderDetailRequest(OrderDetailCallback callback) {
		this.callback = callback;
	}

	public void loadOrderDetail(String orderId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("order_id", orderId);
			postJson("Store/MyStoreOrder/orderDetail", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			// The parsed Order is passed on with no null check, even if parseJson yields nothing
			// usable.
			Order order = parseJson(data, Order.class);
			callback.onOrderDetail(order);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface OrderDetailCallback {
		void onOrderDetail(Order list);

		void onError(String error, int status);
	}

	private OrderDetailCallback callback;

}
