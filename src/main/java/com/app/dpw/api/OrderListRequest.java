/*
 * Loads the member's orders, optionally filtered by buyer status, from the member_order order_list
 * endpoint. They are returned as a List<Order>, typed by OrderListTypeToken, to the
 * OrderListCallback.
 */
package com.app.dpw.api;

import com.app.dpw.session.ConfigPrefs;
import com.app.dpw.shop.bean.Order;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderListRequest extends HttpBiz {
	public OrderListRequest(OrderListCallback callback) {
		this.callback = callback;
	}

	public void loadOrders(int buyerStatus) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			// -1 means no filter: loadOrders(-1) posts only the key, while loadOrders(2) also
			// sends buyer_status 2.
			if (buyerStatus != -1) {
				json.put("buyer_status", buyerStatus);
			}
			postJson("index.php?act=member_order&op=order_list", json);
		} catch (JSONException e) {
		}
	}

	@Override
	public void onSuccess(String data, int statusCode) {
		if (callback != null) {
			List<Order> list = parseJsonList(data, new OrderListTypeToken(this)
					.getType());
			callback.onOrderList(list);
		}
	}

	@Override
	public void onError(String error, int status, int statusCode) {
		if (callback != null) {
			callback.onError(error, status);
		}
	}

	public interface OrderListCallback {
		void onOrderList(List<Order> list);

		void onError(String error, int status);
	}

	private OrderListCallback callback;

}
