/*
 * Loads one store order and splits the reply into the order and its address. The whole body is
 * decoded as a CityOrderBean, then read again as a JSONObject so that the nested address can be
 * decoded separately as AddressInfo.
 */
package com.app.dpw.shop.request;

import com.app.dpw.api.HttpBiz;
import com.app.dpw.bean.AddressInfo;
import com.app.dpw.city.bean.CityOrderBean;
import com.app.dpw.session.ConfigPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailApi extends HttpBiz {

	public interface OrderDetailCallback {
		void onOrderDetailLoaded(CityOrderBean detail, AddressInfo addressInfo);

		void onFailure(String msg, int status);
	}

	private OrderDetailCallback callback;

	public OrderDetailApi(OrderDetailCallback callback) {
		this.callback = callback;
	}

	public void loadOrderDetail(String orderId) {
		JSONObject json = new JSONObject();
		try {
			json.put("key", ConfigPrefs.getInstance().getCurrentTokenInfo());
			json.put("order_id", orderId);
			postJsonRun("Store/MyStoreOrder/orderDetail", json);
		} catch (JSONException e) {

		}
	}
	
	@Override
	public void onSuccess(String object, int status) {
		if (callback != null && object != null) {
			CityOrderBean order = parseJson(object, CityOrderBean.class);
			try {
				JSONObject json  = new JSONObject(object);
				// optString returns an empty string when address is absent. A nested object comes
				// back as its JSON text, which parseJson then reads.
				String addressStr = json.optString("address");
				AddressInfo addressInfo = parseJson(addressStr, AddressInfo.class);
				callback.onOrderDetailLoaded(order, addressInfo);
			} catch (JSONException e) {
				e.printStackTrace();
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
